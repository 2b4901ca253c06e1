/*
 * Shows hairstyle recommendations inside a parent FaceAnalyseResultFragment and shares that
 * parent's view model for all state. Once the view exists it collects three flows. One is the
 * ready list of guide data, which refills the adapter and restores the saved scroll position.
 * Another is the raw HairstyleGuide rows, which are deduplicated and handed back to the view
 * model. The last is the image generation status, which shows toasts and clears a row's loading
 * state on failure. Scroll and click handlers report statistics with 1-based positions, and the
 * collector jobs are cancelled when the view is destroyed.
 */
package com.elrovik.face.ui.analyse

import analytics.StatisticParams
import analytics.StatisticReporter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovik.face.data.db.HairstyleGuide
import com.elrovik.face.databinding.FragmentAnalyseResultGuideBinding
import com.elrovik.face.ui.HairstyleGuideData
import com.elrovik.face.ui.ImgGenerateStatusData
import com.elrovik.face.ui.SaveToAlbumData
import com.animalface.camera.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Must be hosted as a child of FaceAnalyseResultFragment, because every parentFragment cast here
 * throws a ClassCastException otherwise.
 */
class HairstyleGuideFragment : Fragment() {
    private lateinit var binding: FragmentAnalyseResultGuideBinding
    private lateinit var viewModel: FaceAnalyseResultViewModel
    private lateinit var adapter: HairstyleGuideAdapter
    /**
     * Set from the sign of the last non-zero dy, and picks which edge of the viewport counts as
     * the newly shown item.
     */
    private var isScrollingDown = true // True = Swipe Up (Scrolling Down)
    /**
     * The jobs are kept so onDestroyView can stop the collectors it started.
     */
    private var dressGuideJob: Job? = null
    private var recommendJob: Job? = null
    private var statusJob: Job? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAnalyseResultGuideBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // lifecycleScope follows the fragment rather than its view, so without these cancels the
        // collectors would outlive the view and pile up again each time the view is recreated.
        dressGuideJob?.cancel()
        recommendJob?.cancel()
        statusJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Position memory, reported ids, shareStatus and generateTask all live on this shared view
        // model, not on the fragment.
        viewModel = (parentFragment as FaceAnalyseResultFragment).viewModel

        adapter = HairstyleGuideAdapter(requireContext()).apply {
            setOnItemClickListener(::onRecommendClick)
        }
        // 设置线性布局管理器
        linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.apply {
            layoutManager = linearLayoutManager // 使用上面的布局管理器
            adapter = this@HairstyleGuideFragment.adapter // 指向你的 Adapter 实例
        }

        // Starts the list collectors before the status collector.
        loadData()

        statusJob = lifecycleScope.launch {
            val viewModel = (parentFragment as FaceAnalyseResultFragment).viewModel
            viewModel.imgGenerateStatusF.collect(GenerateStatusCollector())
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A zero dy carries no direction, so isScrollingDown keeps its last value and
                // nothing is reported.
                if (dy == 0) return
                isScrollingDown = dy > 0
                // 统计日志
                val visibleIndex = when {
                    isScrollingDown -> linearLayoutManager.findLastVisibleItemPosition()
                    else -> linearLayoutManager.findFirstVisibleItemPosition()
                }
                // hairstyleIds deduplicates "show" events by 1-based position. For example,
                // scrolling down with position 4 last visible reports 5 once, and later scrolls
                // skip it. Only the edge item is checked per event, so items passed during a fast
                // fling are never recorded.
                if (visibleIndex != RecyclerView.NO_POSITION && !viewModel.hairstyleIds.contains(visibleIndex + 1)) {
                    val lookIndex = visibleIndex + 1
                    viewModel.hairstyleIds.add(lookIndex)
                    StatisticReporter.reportAbTest(StatisticParams(
                        func = "3",
                        eventValue1 = "recommend_options_show",
                        eventValue5 = (viewModel.shareStatus + 1).toString(),
                        eventValue6 = lookIndex.toString()))
                }
                // 参数解释：
                // 1. dx: x方向的滚动距离 (左右)
                // 2. dy: y方向的滚动距离 (上下)
                // dy > 0 表示手指向上滑动，列表向下滚动
                // dy < 0 表示手指向下滑动，列表向上滚动

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val viewModel = (parentFragment as FaceAnalyseResultFragment).viewModel
                // Saves the first visible position and its top pixel offset on every state change,
                // so RecommendCollector can restore the view later. When no view is found for that
                // position, lookIndex keeps its previous value.
                viewModel.lookTypeIndex = linearLayoutManager.findFirstVisibleItemPosition()
                linearLayoutManager.findViewByPosition(viewModel.lookTypeIndex)?.let {
                    viewModel.lookIndex = it.top
                }
            }

        })


    }

    private fun onRecommendClick(item: HairstyleGuideData) {
        // Stays 1 when the adapter has no list or no matching hairstyleId.
        var clickIndex = 1
        // return@run leaves forEachIndexed at the first match, so the earliest row with that id
        // wins.
        run {
            adapter.getDataList()?.forEachIndexed { index, hairstyleGuideData ->
                if (item.hairstyleId == hairstyleGuideData.hairstyleId) {
                    clickIndex = index + 1
                    return@run
                }
            }
        }
        // A pending generateTask blocks every click. The user only gets a toast, and the click is
        // reported with fromPage "3".
        if ((parentFragment as FaceAnalyseResultFragment).viewModel.generateTask != null) {
            Toast.makeText(requireContext(), R.string.img_generate_status_ing, Toast.LENGTH_LONG).show()
            StatisticReporter.reportAbTest(StatisticParams(
                fromPage = "3",
                func = "3",
                eventValue1 = "recommend_options_click",
                eventValue5 = (viewModel.shareStatus + 1).toString(),
                eventValue6 = clickIndex.toString()))
            return
        }
        // Free items with no result start a generation (fromPage "5"), and free items with a
        // result open the album (fromPage "1"). Locked items start the unlock flow (fromPage "2").
        if (item.isFree) {
            if (item.resultImgPath.isEmpty()) {
                with(parentFragment as FaceAnalyseResultFragment) {
                    if (viewModel.generateTask == null) {
                        // Marks the row as selected in the adapter before the request goes to the
                        // view model.
                        adapter.selectHairstyle(item.hairstyleId)
                    }
                    // Type 1 is the same hairstyle generation type that GenerateStatusCollector
                    // matches when a generation fails.
                    viewModel.handleCrossDress(1, item.hairstyleId.toInt(), item.taskId)
                    StatisticReporter.reportAbTest(StatisticParams(
                        fromPage = "5",
                        func = "3",
                        eventValue1 = "recommend_options_click",
                        eventValue5 = (viewModel.shareStatus + 1).toString(),
                        eventValue6 = clickIndex.toString()))
                }
            } else {
                StatisticReporter.reportAbTest(StatisticParams(
                    fromPage = "1",
                    func = "3",
                    eventValue1 = "recommend_options_click",
                    eventValue5 = (viewModel.shareStatus + 1).toString(),
                    eventValue6 = clickIndex.toString()))
                with(parentFragment as FaceAnalyseResultFragment) {
                    // The fit label joins the localized prefix with the number and a percent sign.
                    // A fit of 87 becomes the prefix followed by "87%".
                    navigateToAlbum(data = SaveToAlbumData(1,
                        item.resultImgPath, item.hairstyleName,
                        getString(R.string.fit_) + item.fit + "%",
                        clickIndex.toString(), (viewModel.shareStatus + 1).toString()))
                }
            }
        } else {
            StatisticReporter.reportAbTest(StatisticParams(
                fromPage = "2",
                func = "3",
                eventValue1 = "recommend_options_click",
                eventValue5 = (viewModel.shareStatus + 1).toString(),
                eventValue6 = clickIndex.toString()))
            (parentFragment as FaceAnalyseResultFragment).openUnlockFlow()
        }
    }

    private fun loadData() {
        // The list collects first: a list the database has ready is emitted at once.
        recommendJob = lifecycleScope.launch {
            (parentFragment as FaceAnalyseResultFragment).viewModel.hairstyleGuideDataListF
                .collect(RecommendCollector())
        }
        dressGuideJob = lifecycleScope.launch {
            (parentFragment as FaceAnalyseResultFragment).viewModel.getHairstyleGuideFlow()
                .flowOn(Dispatchers.IO)
                .distinctUntilChangedBy { myItemList -> myItemList.map { myItem -> "${myItem.hairstyleId}_${myItem.imgPath}_${myItem.resultImgPath}_${myItem.order}_${myItem.fit}" }.toSet() }
                .collect(DressGuideCollector())
        }
    }

    private inner class DressGuideCollector() : FlowCollector<List<HairstyleGuide>> {
        override suspend fun emit(value: List<HairstyleGuide>) {
            collectDressGuides(value)
        }

        private fun collectDressGuides(value: List<HairstyleGuide>) {
            with(parentFragment as FaceAnalyseResultFragment) {
                // Hands the rows back to the view model with type 1. The adapter itself is filled
                // only from hairstyleGuideDataListF, never from these rows.
                viewModel.emitHairstyleGuideData(value, 1)
            }
        }
    }

    private inner class RecommendCollector() : FlowCollector<List<HairstyleGuideData>> {
        override suspend fun emit(value: List<HairstyleGuideData>) {
            collectRecommendations(value)
        }

        private fun collectRecommendations(value: List<HairstyleGuideData>) {
            adapter.setData(value)
            // Rebinds the whole list, since setData replaces it without per-item change
            // information.
            adapter.notifyDataSetChanged()
            // A new list always shows position 1 at the top, so position 1 is reported once unless
            // it is already in hairstyleIds.
            if (!viewModel.hairstyleIds.contains(1)) {
                val lookIndex = 1
                viewModel.hairstyleIds.add(lookIndex)
                StatisticReporter.reportAbTest(StatisticParams(
                    func = "3",
                    eventValue1 = "recommend_options_show",
                    eventValue5 = (viewModel.shareStatus + 1).toString(),
                    eventValue6 = lookIndex.toString()))
            }
            val viewModel = (parentFragment as FaceAnalyseResultFragment).viewModel
            // Restores the position and pixel offset saved by onScrollStateChanged, so a list
            // refresh does not jump back to the top.
            linearLayoutManager.scrollToPositionWithOffset(viewModel.lookTypeIndex, viewModel.lookIndex)
        }
    }

    private inner class GenerateStatusCollector() : FlowCollector<ImgGenerateStatusData> {
        override suspend fun emit(value: ImgGenerateStatusData) {
            handleGenerateStatus(value)
        }

        private fun handleGenerateStatus(value: ImgGenerateStatusData) {
            // Only 0 (generating) and 1 (failed) are handled. Any other status is ignored here.
            when (value.generateStatus) {
                // generating
                0 -> {
                    Toast.makeText(requireContext(), R.string.img_generate_status_ing, Toast.LENGTH_LONG).show()
                }

                // failed
                1 -> {
                    Toast.makeText(requireContext(), R.string.img_generate_status_error, Toast.LENGTH_LONG).show()
                    value.imgGenerateData?.let { generateData ->
                        when (generateData.generateType) {
                            // hairstyle generation
                            1 -> {
                                adapter.getDataList()?.forEachIndexed { index, hairstyleGuideData ->
                                    if (generateData.imgPath == hairstyleGuideData.imgPath && generateData.generateId == hairstyleGuideData.hairstyleId) {
                                        hairstyleGuideData.isLoading = false
                                        adapter.notifyItemChanged(index)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun scrollToTop() {
        // Does nothing while the fragment is not attached to an activity.
        if (!isAdded) return
        binding.recyclerView.scrollToPosition(0)
    }

}
