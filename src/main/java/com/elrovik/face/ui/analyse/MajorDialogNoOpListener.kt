/*
 * Ignores every click; attached to a view, it absorbs taps there.
 */
package com.elrovik.face.ui.analyse

import android.view.View

import com.elrovik.face.ui.view.ThrottledClickListener

class MajorDialogNoOpListener : ThrottledClickListener {
    override fun onThrottledClick(v: View?) = Unit
}
