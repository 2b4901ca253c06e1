/*
 * Linear layout manager whose smooth scrolls stop with the target item centred in the list rather
 * than just brought into view. smoothScrollToPosition hands the target to a CenterSmoothScroller.
 * That scroller's distance calculation ignores the snap preference and always aims the item's
 * centre at the centre of the box.
 */
package com.elrovik.face.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class InsLinearLayoutManager : LinearLayoutManager {
    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // Each call builds a new scroller from the RecyclerView's context.
        val smoothScroller = CenterSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        // Scrolls so that the view's center lines up with the center of the box.
        override fun calculateDtToFit(
            viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int,
            snapPreference: Int
        ): Int {
            // The result is how far to move the view: box 0..1000 and view 100..300 give 500 - 200
            // = 300, toward the end.
            return boxStart + (boxEnd - boxStart) / 2 -
                    (viewStart + (viewEnd - viewStart) / 2)
        }

        /**
         * Keeps the default scroll speed; only the stopping point differs.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return super.calculateSpeedPerPixel(displayMetrics)
        }
    }
}
