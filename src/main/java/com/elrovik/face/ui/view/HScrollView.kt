/*
 * Horizontal scroll view that claims gestures from its ancestors. On touch down it stores the down
 * point and stops the parent chain from intercepting. On a move it takes the gesture as soon as
 * horizontal travel from that point exceeds vertical travel.
 */
package com.elrovik.face.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import kotlin.math.abs

class HScrollView : HorizontalScrollView {
    private var downX = 0
    private var downY = 0

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    // Keeps the parent from intercepting on touch down and takes over mostly horizontal moves.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                // This stays in force for the gesture, so ancestors do not take even mostly
                // vertical moves away from this view.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = (ev.x - downX).toInt()
                val moveY = (ev.y - downY).toInt()
                // Example: down at (100, 50) and a move to (130, 60) give 30 > 10, so this view
                // takes the move. A tie falls through to the default handling.
                if (abs(moveX) > abs(moveY)) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
