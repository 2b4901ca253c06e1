package com.elrovik.face.ui.analyse

import android.view.View
import com.elrovik.face.ui.view.ThrottledClickListener

// Click listener that ignores clicks.
class NoOpClickListener : ThrottledClickListener{
    /**
     * The body stays empty, but setting the listener still makes the view take taps.
     */
    override fun onThrottledClick(view: View?) {

    }
}
