/*
 * A row of the outer list that holds a title, a gradient background and a horizontal nested
 * RecyclerView with its own C2Adapter. The constructor builds the nested list once and passes the
 * coroutine scope and click callback to the adapter. bind swaps in a group's child list and
 * reloads all of it. pauseVisibleItems and playVisibleItems let the outer list stop or resume the
 * PAG animations of children currently on screen.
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
import kotlinx.coroutines.CoroutineScope

class C2ViewHolder(
    private val context: Context,
    itemView: View,
    private val scope: CoroutineScope,
    itemClickCallback: ((Pair<Int, String>) -> Unit)?
) : RecyclerView.ViewHolder(itemView) {
    private val titleText: TextView = itemView.findViewById(R.id.tv_1)
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
    private val layoutManager: LinearLayoutManager = LinearLayoutManager(context)
    private val adapter: C2Adapter
    private val itemLayout: ConstraintLayout = itemView.findViewById(R.id.layout_item)

    init {
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = layoutManager
        adapter = C2Adapter(scope)
        // Set before the adapter creates holders, since each holder keeps the callback it was
        // given at creation.
        adapter.setItemClickListener(itemClickCallback)
        recyclerView.adapter = adapter

        //添加一个recyclerview的分隔
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                // A view without an adapter position gets -1, which takes the middle spacing
                // unless the adapter is empty, where -1 equals itemCount - 1.
                val position = parent.getChildAdapterPosition(view)
                val smallSpacing = smallSpacing

                // With three items, position 0 gets defaultSpacing on the left, position 2 gets it
                // on the right, and position 1 gets smallSpacing on both sides; a single item
                // takes this first branch only.
                if (position == 0) {
                    // 第一个项
                    outRect.left = defaultSpacing.toInt()
                    outRect.right = smallSpacing
                } else if (position == adapter.itemCount - 1) {
                    // 最后一个项
                    outRect.left = smallSpacing
                    outRect.right = defaultSpacing.toInt()
                } else {
                    // 中间项
                    outRect.left = smallSpacing
                    outRect.right = smallSpacing
                }
            }
        })
    }

    fun bind(c2Bean: VideoGroupItem) {
        adapter.setData(c2Bean.childList)
        // The whole child list is replaced, so every child is rebound.
        adapter.notifyDataSetChanged()
        // When startColor is null the background is not set, so the row keeps the background from
        // its previous bind.
        c2Bean.startColor?.also {
            itemLayout.setGradientBackground(
                it,
                c2Bean.endColor,
                radius1 = defaultSpacing,
                radius2 = defaultSpacing,
                radius3 = defaultSpacing,
                radius4 = defaultSpacing
            )
        }

        titleText.text = c2Bean.title
    }

    fun pauseVisibleItems() {
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // 确保可见性有效
        if (firstVisibleItemPosition == RecyclerView.NO_POSITION || lastVisibleItemPosition == RecyclerView.NO_POSITION) {
            return
        }
        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            // Positions without a bound holder return null, which the type check skips.
            val vh = recyclerView.findViewHolderForAdapterPosition(i)
            if (vh is C2Adapter.ViewHolder) {
                vh.pausePag()
            }
        }
    }

    fun playVisibleItems() {
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // 确保可见性有效
        if (firstVisibleItemPosition == RecyclerView.NO_POSITION || lastVisibleItemPosition == RecyclerView.NO_POSITION) {
            return
        }
        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            val vh = recyclerView.findViewHolderForAdapterPosition(i)
            if (vh is C2Adapter.ViewHolder) {
                // Only children whose animation has already loaded are resumed.
                vh.playPagIfReady()
            }
        }
    }
}
