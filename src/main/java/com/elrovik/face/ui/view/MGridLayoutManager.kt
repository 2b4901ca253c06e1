/*
 * Grid layout manager that slows vertical scrolling by multiplying each requested distance by
 * currentScale before the grid scrolls. When the scaled step is consumed in full, it reports the
 * unscaled distance back.
 */
package com.elrovik.face.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MGridLayoutManager : GridLayoutManager {

    /**
     * Shared by every instance of this class and mutable, so changing them alters the branch
     * choice in all grids.
     */
    companion object {
        var normalScale = 1f
        var zoomedOutScale = 0.2f
    }

    var fallbackScale = 0.1f
    var currentScale = 1f

    var minScrollThreshold = -100
    var maxScrollThreshold = 100

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
    }

    // Scales the requested scroll distance by currentScale; reports the full distance when fully consumed
    override fun scrollVerticallyBy(

        dy: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        // Exact float equality picks the branch, so currentScale must hold exactly one of these
        // values to reach the first two cases.
        if (currentScale == normalScale) {
            return super.scrollVerticallyBy(dy, recycler, state)
        } else if (currentScale == zoomedOutScale) {
            if (dy < minScrollThreshold) {
                // Sticky: after any dy beyond the thresholds (-100 and 100 by default),
                // currentScale stays at fallbackScale until it is set again from outside.
                currentScale = fallbackScale
            } else if (dy > maxScrollThreshold) {
                currentScale = fallbackScale
            }
            val scrollValue = super.scrollVerticallyBy(
                (dy * currentScale).toInt(),
                recycler,
                state
            )
            // Truncation goes toward zero: at 0.2, dy 4 scales to 0, super returns 0, and 4 is
            // reported, so small drags are swallowed.
            return if (scrollValue != (dy * currentScale).toInt()) {
                scrollValue
            } else {
                dy
            }
        } else {
            val scrollValue = super.scrollVerticallyBy(
                (dy * currentScale).toInt(),
                recycler,
                state
            )
            return if (scrollValue != (dy * currentScale).toInt()) {
                scrollValue
            } else {
                dy
            }
        }

    }
}
