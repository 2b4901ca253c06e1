/*
 * A throttled click listener whose callback does nothing, so taps are consumed without any action.
 */
package com.elrovik.face.ui.analyse

import android.view.View
import com.elrovik.face.ui.view.ThrottledClickListener

internal class NoopTapListener : ThrottledClickListener {
    override fun onThrottledClick(v: View?) {}
}
