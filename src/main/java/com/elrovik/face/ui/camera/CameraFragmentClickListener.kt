package com.elrovik.face.ui.camera

import android.view.View
import com.elrovik.face.ui.view.ThrottledClickListener

// Click listener that ignores the click; onClick keeps the interface's default handling
private class CameraFragmentClickListener : ThrottledClickListener {
    override fun onThrottledClick(view: View?) {}
}
