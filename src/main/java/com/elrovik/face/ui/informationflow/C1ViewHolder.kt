/*
 * Row holder for a titled group: a horizontal RecyclerView of child images driven by a C1Adapter,
 * on a layout that may get a gradient background. The layout manager, adapter and spacing
 * decoration are built once per holder in init. bind swaps in the group's children, colours and
 * title each time the row is reused. Child taps go through to the callback given at construction.
 */
package com.elrovik.face.ui.informationflow

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovik.face.utils.setGradientBackground
import com.animalface.camera.R

class C1ViewHolder(private val context: Context,itemView: View, itemClickListener: ((Int) -> Unit)?) : RecyclerView.ViewHolder(itemView)  {
    private val titleView: TextView = itemView.findViewById(R.id.tv_1)
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
    private val itemLayout: ConstraintLayout = itemView.findViewById(R.id.layout_item)

    private var layoutManager: LinearLayoutManager

    private var adapter: C1Adapter

    init {
        layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        recyclerView.layoutManager = layoutManager
        adapter = C1Adapter()
        adapter.setItemClickListener(itemClickListener)

        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Outer edges get defaultSpacing and inner gaps get smallSpacing, so neighbours
                // sit 2×smallSpacing apart. With a single child, position 0 matches first, so its
                // right edge gets smallSpacing, not defaultSpacing.
                val position = parent.getChildAdapterPosition(view)
                when {
                    position == 0 -> {
                        outRect.left = defaultSpacing.toInt()
                        outRect.right = smallSpacing
                    }

                    position == adapter.itemCount - 1 -> {
                        outRect.left = smallSpacing
                        outRect.right = defaultSpacing.toInt()
                    }
                    else -> {
                        outRect.left = smallSpacing
                        outRect.right = smallSpacing
                    }
                }
            }
        })
    }

    fun bind(c1Bean: GroupItem) {
        adapter.setData(c1Bean.childList)
        // setData gives no diff, so every child is rebound.
        adapter.notifyDataSetChanged()

        // The gradient is applied only when startColor is set, with all four corner radii at
        // defaultSpacing; without startColor the layout keeps the background it already had.
        c1Bean.startColor?.let { startColor ->
            itemLayout.setGradientBackground(
                startColor = startColor,
                endColor = c1Bean.endColor,
                radius1 = defaultSpacing,
                radius2 = defaultSpacing,
                radius3 = defaultSpacing,
                radius4 = defaultSpacing
            )
        }
        titleView.text = c1Bean.title
    }
}
