/*
 * Item spacing for a horizontal RecyclerView that lets the first and last items sit in the middle
 * of the list. The outer side of those two items gets half the width left over, and every other
 * side gets spacing. The edge offset is computed from the constructor widths on first use, and
 * again on each call while it is not positive.
 */
package com.elrovik.face.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elrovik.face.utils.AppLog

class InsItemDecoration(
    private val recyclerViewWidth: Int,
    private val childWidth: Int,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {
    private var edgeOffset = 0

    fun computeEdgeOffset(): Int {
        AppLog.instance.logDebug(
            "InsItemDecoration",
            "recyclerViewWidth=$recyclerViewWidth ; childWidth=$childWidth"
        )
        return if (childWidth != 0 && recyclerViewWidth != 0) {
            // Example: a list 1080 wide and a child 600 wide give 540 - 300 = 240. A zero for
            // either width gives 0.
            recyclerViewWidth / 2 - childWidth / 2
        } else {
            0
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (edgeOffset <= 0) {
            edgeOffset = computeEdgeOffset()
        }
        val position = parent.getChildAdapterPosition(view)
        // A list with one item gets only the first-item offsets, because the first branch wins.
        if (position == 0) {
            outRect.left = edgeOffset
            outRect.right = spacing
        } else if (position == parent.adapter!!.itemCount - 1) {
            outRect.left = spacing
            outRect.right = edgeOffset
        } else {
            outRect.left = spacing
            outRect.right = spacing
        }
    }
}
