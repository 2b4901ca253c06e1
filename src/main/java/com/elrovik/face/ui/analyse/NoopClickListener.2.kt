package com.elrovik.face.ui.analyse

import android.view.View
import com.elrovik.face.ui.view.ThrottledClickListener

/**
 * Consumes a click without doing anything.
 */
internal class NoopClickListener : ThrottledClickListener {
    override fun onThrottledClick(v: View?) {}
}
