/*
 * Forwards every RecyclerView touch event to a GestureDetector and never takes the events for
 * itself.
 */
package com.elrovik.face.ui.result

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class GestureTouchListener(private val detector: GestureDetector) : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        detector.onTouchEvent(e)
        // Returning false leaves the touch with the RecyclerView and its children, while the
        // detector still sees it.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        detector.onTouchEvent(e)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
