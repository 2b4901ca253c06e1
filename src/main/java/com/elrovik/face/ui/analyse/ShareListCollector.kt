/*
 * Collects emitted share lists and renders them into the share dialog. The first item fills the
 * header card, up to three hot items fill the hot views, and the remaining items go to the adapter
 * in shuffled order. Once enough items arrive, a scroll listener is installed. On scroll it
 * shrinks an expanded card, hides the share row and marks each hot view by whether it is on
 * screen. It reads the fragment's binding on every emit and writes the fragment's isExpanded flag
 * and its three job fields.
 */
package com.elrovik.face.ui.analyse

import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import coil.load
import com.elrovik.face.ui.ShareBean
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.dpToPxInt
import com.elrovik.face.utils.openUrlInBrowser
import com.animalface.camera.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ShareListCollector(
    private val fragment: ShareDialogFragment,
    private val adapter: ShareAdapter
) : FlowCollector<List<ShareBean>> {

    override suspend fun emit(value: List<ShareBean>) {
        updateShareList(value)
    }

    /**
     * Runs on every scroll change, and the offsets are ignored. Because isExpanded is cleared
     * first, the card collapses only once per expansion.
     */
    private fun onShareScroll(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (fragment.binding.cardView.isVisible && fragment.isExpanded){
            fragment.isExpanded = false
            // 获取CardView的布局参数
            val params = fragment.binding.cardView.layoutParams
            // 设置新的宽度和高度（单位：px）
            params.width = dpToPxInt(140F)
            // The card collapses to 140 by 220 dp, converted to pixels, and the scale icon
            // switches to the expand drawable.
            params.height = dpToPxInt(220F)
            // 应用新的布局参数到CardView
            fragment.binding.cardView.layoutParams = params
            fragment.binding.ivScale.load(R.drawable.ic_expand)
        }
        if (fragment.binding.llShare.isVisible) fragment.binding.llShare.visibility = View.GONE
        val rect1 = Rect()
        val rect2 = Rect()
        val rect3 = Rect()
        // 获得热门视图在屏幕上的可见性
        val visible1 = fragment.binding.shareHot1.getGlobalVisibleRect(rect1)
        val visible2 = fragment.binding.shareHot2.getGlobalVisibleRect(rect2)
        val visible3 = fragment.binding.shareHot3.getGlobalVisibleRect(rect3)
        when {
            visible1 -> fragment.binding.shareHot1.setVisibleOnScreen(true)
            else -> fragment.binding.shareHot1.setVisibleOnScreen(false)
        }
        when {
            visible2 -> fragment.binding.shareHot2.setVisibleOnScreen(true)
            else -> fragment.binding.shareHot2.setVisibleOnScreen(false)
        }
        when {
            visible3 -> fragment.binding.shareHot3.setVisibleOnScreen(true)
            else -> fragment.binding.shareHot3.setVisibleOnScreen(false)
        }
    }

    /**
     * Opens the header item's link in a browser. It reads only index 0 and does nothing if text1
     * or link is null or the fragment has no context.
     */
    class OpenLinkListener(
        private val shareList: List<ShareBean>,
        private val fragment: ShareDialogFragment
    ) : ThrottledClickListener {
        override fun onThrottledClick(view: View?) {
            shareList[0].text1?.link?.let { link ->
                fragment.context?.let { context ->
                    openUrlInBrowser(context, link)
                }
            }
        }
    }


    /**
     * An empty list is ignored, leaving whatever was shown before unchanged.
     */
    private suspend fun updateShareList(list: List<ShareBean>) {
        if (list.isNotEmpty()) {
            // A one-item view of the header, shown in the card and handed to the click listener.
            val top = list.subList(0, 1)
            fragment.binding.tvAnimal.text = top[0].text1?.name
            fragment.binding.tvTags.text = top[0].text1?.tagViews
            fragment.binding.tvLike.text = top[0].text1?.avgViews
            fragment.binding.csTag.setOnClickListener(
                OpenLinkListener(top, fragment)
            )
            // Everything after the header. For example, a list of 5 items leaves 4 here.
            val collectList = list.subList(1, list.size)
            // With fewer than three items after the header, the hot views and scroll listener
            // are left untouched. The hot filter below can still yield fewer than three.
            if (collectList.size >= 3) {
                // 从原list中筛选热门元素，打乱后取前3个
                val filterList = collectList.filter { it.text1?.isHot == 1 }.shuffled().take(3)
                // 使用repeat循环设置热门视图的数据
                repeat(filterList.size) { index ->
                    when (index) {
                        // Each hot view is filled in its own coroutine on the fragment's lifecycle
                        // scope, and its Job is stored on the fragment. If fewer than three hot
                        // items are found, the later views are not touched.
                        0 -> {
                            // 设置第一个热门视图
                            fragment.saveJob = fragment.lifecycleScope.launch {
                                fragment.binding.shareHot1.visibility = View.VISIBLE
                                fragment.binding.shareHot1.setData(filterList[0])
                            }
                        }
                        1 -> {
                            // 设置第二个热门视图
                            fragment.downloadJob = fragment.lifecycleScope.launch {
                                fragment.binding.shareHot2.visibility = View.VISIBLE
                                fragment.binding.shareHot2.setData(filterList[1])
                            }
                        }
                        2 -> {
                            // 设置第三个热门视图
                            fragment.collectJob = fragment.lifecycleScope.launch {
                                fragment.binding.shareHot3.visibility = View.VISIBLE
                                fragment.binding.shareHot3.setData(filterList[2])

                            }
                        }
                    }
                }
                //给scrollView添加监听来收起展示并更新热门视图的可见状态
                fragment.binding.scrollView.setOnScrollChangeListener { v, s1, s2, s3, s4 ->
                    onShareScroll(v, s1, s2, s3, s4)
                }
                // 确保筛选出3个元素再进行操作
                if (filterList.size == 3) {
                    // Drops the three hot items by id, including any other item that shares one of
                    // their ids. For example, 6 items with 3 hot ones picked leaves 3 for the
                    // adapter.
                    val productRemoved = collectList.filter { it.id != filterList[0].id && it.id != filterList[1].id && it.id != filterList[2].id }
                    val immutableList = productRemoved.shuffled()
                    adapter.submitList(immutableList)
                } else {
                    // Fewer than three hot items were found, so only those picked (possibly none)
                    // are excluded before shuffling.
                    adapter.submitList(collectList.filter { item -> filterList.none { it.id == item.id } }.shuffled())
                }
            } else {
                // With one or two items after the header, all of them go to the adapter shuffled,
                // and the hot views stay unchanged.
                adapter.submitList(collectList.shuffled())
            }
        }
    }
}
