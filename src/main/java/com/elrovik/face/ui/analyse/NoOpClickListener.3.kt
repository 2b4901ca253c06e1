package com.elrovik.face.ui.analyse

import android.view.View
import com.elrovik.face.ui.view.ThrottledClickListener

/**
 * Swallows clicks without acting, so they do not fall through to the views behind.
 */
class NoOpClickListener : ThrottledClickListener {
    override fun onThrottledClick(v: View) {
        // no-op
    }
}
