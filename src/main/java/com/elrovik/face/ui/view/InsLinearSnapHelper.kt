/*
 * Chooses which child to snap to: the first item if its x is at or past a left bound, else the
 * last item if its x is at or before a right bound, else LinearSnapHelper's usual choice.
 */
package com.elrovik.face.ui.view

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class InsLinearSnapHelper(val offset: Int) : LinearSnapHelper() {

    private var leftBound = -1
    private var rightBound = -1

    private val screenLocation = IntArray(2)

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        layoutManager.findViewByPosition(0)?.let {
            it.getLocationOnScreen(screenLocation)
            // Computed once, from the widths seen on first use; e.g. list width 1080, item width
            // 300 and offset 40 give 540 - 300 - 40 = 200.
            if (leftBound == -1) {
                leftBound =
                    layoutManager.width / 2 - it.width - offset
            }
            if (it.x >= leftBound) {
                return it
            }
        }
        layoutManager.findViewByPosition(layoutManager.itemCount - 1)?.let {
            // Also computed once; with list width 1080 and offset 40 this is 580.
            if (rightBound == -1) {
                rightBound =
                    layoutManager.width / 2 + offset
            }
            if (it.x <= rightBound) {
                return it
            }
        }
        return super.findSnapView(layoutManager)
    }

}
