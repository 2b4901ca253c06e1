/*
 * Shows one tab of a three-column wallpaper grid whose data comes from the view model of the
 * parent SelectWallpaperFragment. onViewCreated reads the tab index, collects that tab's flow and
 * rebuilds two lists from it: adList holds wallpaper cells plus inserted full-width rows and feeds
 * the adapter, while displayList holds only wallpapers and goes to the single-wallpaper page.
 * Pull-to-refresh clears local data and requests the first page again, and load-more passes
 * everything loaded so far. Item exposures are reported on resume and whenever scrolling settles,
 * and fling counts are reported on pause. autoLoad and exposureChecked sit in the companion
 * object, so every instance shares them.
 */
package com.elrovik.face.ui.wallpaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.StatisticReporter
import com.elrovik.face.data.mode.response.WallPaperEntity
import com.elrovik.face.databinding.FragmentChildSelectWallBinding
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.utils.AnalyticsHelper
import com.elrovik.face.utils.SharedPrefsUtil
import com.animalface.camera.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 *        网络图片加载分类里 的fragment
 */
class WallPaperFragment : Fragment() {

    /**
     * Assigned in onCreateView and used until the end of onDestroyView.
     */
    private lateinit var binding: FragmentChildSelectWallBinding

    /**
     * Tab index read from the "wall_select_bean" argument. It picks the flow in getPageFlow and is
     * passed to emitWallpapers. Analytics send it plus one, so index 2 reports tab "3".
     */
    private var wallSelectBean: Int=1;

    /**
     * These flags are shared by all instances and outlive any single view. autoLoad is cleared
     * while a refresh, a load-more or a scroll is running and set again when it ends.
     * exposureChecked lets onResume report exposure once until other code resets it through
     * updateExposureChecked.
     */
    companion object {
        private var autoLoad = true
        private var exposureChecked = false

        fun updateAutoLoad(value: Boolean) {
            autoLoad = value
        }

        fun updateExposureChecked(value: Boolean) {
            exposureChecked = value
        }
    }

    // 快滑次数，离开页面时上报
    private var currentIndex = 0

    /**
     * Created in onViewCreated before the span lookup reads its view types.
     */
    private lateinit var adapter: WallpaperAdapter
    // 列表展示用的数据（含插入的整行条目）
    private var adList = mutableListOf<WallPaperAdEntity>()
    // 不含插入条目的列表，传给单张预览页
    private var displayList = mutableListOf<WallPaperAdEntity>()

    // 已加载的数据，加载更多时传给 ViewModel
    private var sourceList: MutableList<WallPaperEntity> = mutableListOf()

    /**
     * Every accepted emission is appended here, and the insertion loop walks this whole list, so
     * inserted rows are placed by position across all loaded data.
     */
    private var allWallPapers = mutableListOf<WallPaperEntity>()

    // 曝光去重的位置集合（视图复用也不会丢数据）
    private val exposedPositions = HashSet<Int>()

    // 用于缓存“离开可视区域”的位置，先收集起来，后续统一从 exposedPositions 中移除
    private val staleExposures = HashSet<Int>()

    /**
     * The tab-flow collector. It runs in the fragment's lifecycleScope, not the view's, so
     * onDestroyView cancels it.
     */
    private var loadJob: Job? = null

    /** 刷新逻辑 */
    private fun refreshWallpapers() {
        // All four lists are cleared before the request, so the next emission rebuilds the grid
        // from empty instead of appending to old data. The refresh indicator is turned off once
        // emitWallpapers returns.
        autoLoad = false

        lifecycleScope.launch {
            // 仅清空当前页签缓存
            adList.clear()
            displayList.clear()
            allWallPapers.clear()
            sourceList.clear()

            // 重新请求当前页签数据
            getSelectViewModel()?.emitWallpapers(wallSelectBean, true, null)

            binding.wallToLoadLayout.isRefreshing = false
            autoLoad = true
        }

        val params = StatisticReporter.newParams("universal_refresh")
        params.tab = "2"
        StatisticReporter.reportAbTest(params)
    }

    /** 加载更多逻辑 */
    private fun loadMoreWallpapers() {
        // sourceList holds every wallpaper loaded for this tab, which the view model receives as
        // the base for the next page.
        autoLoad = false
        lifecycleScope.launch {
            // 基于已有数据拉取下一页
            getSelectViewModel()?.emitWallpapers(wallSelectBean, false, sourceList)

            // 收尾：结束加载更多的 UI 状态
            binding.wallToLoadLayout.isLoadingMore = false
            autoLoad = true
        }
    }


    // ——— 通用工具：拿到 ViewModel ———
    private fun getSelectViewModel(): SelectWallpaperViewModel? {
        // Returns null when the parent is not a SelectWallpaperFragment. Every caller then skips
        // its work.
        return (parentFragment as? SelectWallpaperFragment)?.viewModel
    }

    // ——— 取当前页签对应的 Flow ———
    private fun getPageFlow(pageIndex: Int): Flow<List<WallPaperEntity>>? {
        val vm = getSelectViewModel() ?: return null
        // Indexes 0 to 4 choose a flow, and any other value falls back to the hot flow.
        return when (pageIndex) {
            0 -> vm.getHotFlow()
            1 -> vm.getGroupFlow()
            2 -> vm.getSimpleFlow()
            3 -> vm.getArtFlow()
            4 -> vm.getSceneFlow()
            else -> vm.getHotFlow()
        }
    }

    /**
     * Each position inside first..last that is not yet in exposedPositions is reported once.
     * Positions outside the range are dropped from the set, so they report again when scrolled
     * back. Example: visible 0..8, then 6..14, reports 9..14 and drops 0..5. The cast works
     * because GridLayoutManager extends LinearLayoutManager. With no visible item both ends are
     * -1; getOrNull then yields null and nothing is reported.
     */
    private fun reportExposure() {
        val lm = binding.swipeTarget.layoutManager as LinearLayoutManager
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()
        for (pos in first..last) {
            if (pos !in exposedPositions) {
                exposedPositions.add(pos)
                // Grid positions are looked up in adList; inserted rows carry no wallpaper, so
                // they and out-of-range positions are marked exposed but not reported.
                val entity = adList.getOrNull(pos)?.wallPaperEntity
                if (entity != null) {
                    AnalyticsHelper.trackOperation(
                        entity.moduleId,
                        "wallpaper_single_show",
                        tab = (wallSelectBean + 1).toString()
                    )
                }
            }
        }
        // 收集不可见位置
        for (pos in exposedPositions) {
            // Positions are only collected here, because removing from the HashSet while iterating
            // it would throw ConcurrentModificationException.
            if (pos !in first..last) {
                // 不要在这里就 remove，这里只记下来
                staleExposures.add(pos)
            }
        }
        // 统一移除
        exposedPositions.removeAll(staleExposures)
        staleExposures.clear()
    }

    /**
     * Asks the host's home fragment to enable or disable its swipe. The header and footer
     * listeners call this with false for state 0 and true for state 1.
     */
    private fun setHomeVisible(isVisible: Boolean) {
        (requireActivity() as MainActivity).findHomeFragment()
            ?.setSwipeEnabled(isVisible)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = FragmentChildSelectWallBinding.inflate(inflater, container, false)
        // 这里直接 inflate 自己的布局
        return binding.root
    }

    /**
     * The PAG player is stopped and its cache freed, and the state listeners are detached, because
     * those lambdas capture this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loadJob?.cancel()
        allWallPapers.clear()
        sourceList.clear()


        // —— 1) 停止并释放 PAGView 播放器
        binding.pagViewScrollGuide.stop()
        binding.pagViewScrollGuide.freeCache()

        // —— 2) 去掉下拉/上拉的监听，避免引用 binding
        binding.swipeRefreshHeader.stateListener = null
        binding.swipeLoadMoreFooter.stateListener = null
    }


    /**
     * Clearing exposedPositions makes items that are still visible count as new at the next
     * report. Because exposureChecked is normally already true by then, that report happens when
     * scrolling next settles.
     */
    override fun onPause() {
        super.onPause()
        // 上报本次停留期间的快滑次数
        if (currentIndex != 0) {
            AnalyticsHelper.trackPageSlide(currentIndex, "5")
            // 清空记录，避免重复上报
            currentIndex = 0
        }
        // 暂停动画
        if (binding.pagViewScrollGuide.isPlaying) {
            binding.pagViewScrollGuide.pause()
        }

        exposedPositions.clear()
        staleExposures.clear()
    }

    /**
     * The guide is shown until the saved flag is set, which happens when the first scroll comes to
     * rest.
     */
    override fun onResume() {
        super.onResume()
        // 1) 已展示过引导则隐藏引导动画及其容器
        val hasShown = SharedPrefsUtil.getBooleanWithDefault("isOne_wallPaper_yinDao", false)
        if (hasShown) {
            binding.pagViewScrollGuide.visibility = View.GONE
            binding.layoutScrollGuide.visibility = View.GONE
        } else {
            // 2) 显示并播放引导动画
            binding.layoutScrollGuide.visibility = View.VISIBLE
            binding.pagViewScrollGuide.path = "assets://scroll_guide.pag"
            binding.pagViewScrollGuide.repeatCount = -1
            binding.pagViewScrollGuide.play()
        }
        // Exposure is reported from here only while the shared flag is false, then the flag is
        // set.
        if (!exposureChecked) {
            reportExposure()
            exposureChecked = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        wallSelectBean = requireArguments().getInt("wall_select_bean")
        val layoutManager = GridLayoutManager(context, 3)
        adapter = WallpaperAdapter(null)
        // A view type of 1 takes one of the three columns. Every other type spans the whole row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 类型 1 占一格，其余占满一行
                return if (adapter.getItemViewType(position) == 1) 1 else 3
            }
        }
        binding.swipeTarget.layoutManager = layoutManager
        adapter.setActivity(requireActivity())
        binding.swipeTarget.adapter = adapter

        loadJob = lifecycleScope.launch {
            autoLoad = true;
            // Templates: cAd is copied for each wallpaper into adList, cAdList is inserted
            // unchanged as an extra row, and cAddTop is copied for each wallpaper into
            // displayList.
            val cAd = WallPaperAdEntity(1, null)
            val cAdList = WallPaperAdEntity(3, null)
            val cAddTop = WallPaperAdEntity(2, null)
            getPageFlow(wallSelectBean)
                ?.collect { list ->
                    if (list.isNotEmpty() && list.size >= 3) {
                        adList.clear()
                        displayList.clear()
                        sourceList.addAll(list)
                        allWallPapers.addAll(list)
                        // A row goes in before wallpapers 9, 24, 39 and so on. With 30 wallpapers,
                        // adList has 32 entries, with rows at positions 9 and 25, while
                        // displayList keeps 30.
                        allWallPapers.forEachIndexed { index, wallPaperEntity ->
                            // 第 9 个起，每隔 15 个插入一个整行条目
                            if (index == 9) {
                                adList.add(cAdList)
                            } else if (index >= 9 && (index - 9) % 15 == 0) {
                                adList.add(cAdList)
                            }
                            adList.add(cAd.copy(wallPaperEntity = wallPaperEntity))
                            displayList.add(cAddTop.copy(wallPaperEntity = wallPaperEntity))
                        }
                        adapter.setItems(adList)
                        // The whole list is rebuilt, so the adapter is told the full data set
                        // changed.
                        adapter.notifyDataSetChanged()
                    }

                }
        }

        // ② 模块数据到达后加载当前页签壁纸
        viewLifecycleOwner.lifecycleScope.launch {
            val vm = getSelectViewModel() ?: return@launch
            vm.getDataFlow().collect { result ->
                if (result != null) {
                    vm.emitWallpapers(wallSelectBean, true, null)
                }
            }
        }


        lifecycleScope.launch {
            getSelectViewModel()?.getWallpaperClass()
        }

        // The position refers to the adapter's list, which includes inserted rows. It is mapped by
        // wallpaper id to an index in displayList. indexOfFirst gives -1 when no entry matches.
        adapter.setOnPositionClickListener { position, list ->
            val indexInFull = displayList.indexOfFirst {
                list[position].wallPaperEntity?.id == it.wallPaperEntity?.id
            }
            WallpaperOneFragment.navigateToWallpaper(
                findNavController(),
                R.id.wallPaperFragment_to_wallPaperOneFragment,
                wallSelectBean,
                indexInFull,
                displayList
            )
            AnalyticsHelper.trackOperation(
                list[position].wallPaperEntity?.moduleId,
                "wallpaper_apply_click",
                tab = (wallSelectBean + 1).toString()
            )
        }
        // Each fling the detector recognises adds one to currentIndex, which onPause reports and
        // resets.
        val detector =
            AnalyticsHelper.createFlingDetector(requireContext()) {
                currentIndex++
            }

        binding.swipeTarget.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            // Returning false leaves scrolling and item clicks to the RecyclerView. Events only
            // feed the fling detector.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // 不拦截，只通过 detector 识别快滑
                detector.onTouchEvent(e)
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                detector.onTouchEvent(e)
            }
        })

        // 监听刷新
        binding.wallToLoadLayout.setOnRefreshListener { refreshWallpapers() }

        // 监听加载更多
        binding.wallToLoadLayout.setOnLoadMoreListener { loadMoreWallpapers() }

        binding.swipeRefreshHeader.stateListener = { newState ->
            when (newState) {
                0 -> setHomeVisible(false)

                1 -> setHomeVisible(true)
            }
        }
        binding.swipeLoadMoreFooter.stateListener = { newState ->
            when (newState) {
                0 -> setHomeVisible(false)

                1 -> setHomeVisible(true)
            }
        }
        binding.swipeTarget.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // On the first settled scroll the guide is hidden and the flag is saved, so
                // onResume keeps it hidden afterwards. Visible positions are stable at this point,
                // so exposure is reported again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (binding.pagViewScrollGuide.visibility == View.VISIBLE) {
                        binding.pagViewScrollGuide.visibility = View.GONE
                        binding.layoutScrollGuide.visibility = View.GONE
                        SharedPrefsUtil.putBoolean2("isOne_wallPaper_yinDao", true)
                    }

                    // 停止后再上报一次（此时 first/last 位置稳定）
                    reportExposure()
                    autoLoad = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Cleared on every scroll callback and set again only when the list becomes idle.
                autoLoad = false

                // 如果正在更新，就禁用加载更多/下拉刷新
                if (binding.swipeRefreshHeader.visibility == View.VISIBLE ||
                    binding.swipeLoadMoreFooter.visibility == View.VISIBLE
                ) {
                    autoLoad = false
                }


            }
        })
    }


}
