/*
 * Linear layout manager that damps vertical scrolling by multiplying every dy by currentScale.
 * When the parent consumes the scaled amount exactly, it returns the original dy, so RecyclerView
 * treats the gesture as fully used.
 */
package com.elrovik.face.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MLinearLayoutManager : LinearLayoutManager {

    /**
     * Companion values are shared across all instances and can be reassigned at runtime.
     */
    companion object {
        var normalScale = 1f
        var zoomedOutScale = 0.2f
    }

    var fallbackScale = 0.1f
    var currentScale = 1f

    var minScrollThreshold = -100
    var maxScrollThreshold = 100

    /**
     * Code-only constructor; the four-argument one is the form RecyclerView uses for XML
     * inflation.
     */
    constructor(context: Context) : super(context)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context, attrs, defStyleAttr, defStyleRes
    )

    // Scales the requested scroll distance by currentScale; reports the full distance when fully consumed
    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        if (currentScale == normalScale) {
            return super.scrollVerticallyBy(dy, recycler, state)
        } else if (currentScale == zoomedOutScale) {
            // At the zoomed-out scale, a dy under minScrollThreshold or over maxScrollThreshold
            // switches to fallbackScale for this and all later calls; e.g. dy 150 scrolls 15 px
            // instead of 30.
            if (dy < minScrollThreshold) {
                currentScale = fallbackScale
            } else if (dy > maxScrollThreshold) {
                currentScale = fallbackScale
            }
            val scrollValue = super.scrollVerticallyBy(
                (dy * currentScale).toInt(),
                recycler,
                state
            )
            // Example at 0.2: dy 50 asks for 10; if 10 comes back the caller sees 50, and if the
            // list edge stops it at 6 the caller sees 6.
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
