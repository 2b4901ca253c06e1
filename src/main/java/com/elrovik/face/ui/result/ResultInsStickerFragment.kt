/*
 * Shows a finished sticker result as the first row of a vertical list, with a feed of further
 * entries loaded below it. Feed clicks are routed to the camera, the home tabs or a pet tab. The
 * result image can be shared or saved to the album. Nearly every route first checks whether the
 * current destination sits inside the guide graph: if it does, the code sets static fields on
 * other screens and jumps to the home graph; if not, it reuses or pops back to a CameraFragment
 * entry already on the back stack. initView must run before any other member, because it assigns
 * the lateinit adapter and linearLayoutManager that the lifecycle callbacks and scroll handlers
 * read.
 */
package com.elrovik.face.ui.result

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.StatisticParams
import analytics.StatisticReporter
import com.elrovik.face.data.pet.SignInRewardHelper
import com.elrovik.face.databinding.FragmentResultInsStickerBinding
import com.elrovik.face.ui.FaceFunction
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.ui.MainActivityViewModel
import com.elrovik.face.ui.base.BackPressFragment
import com.elrovik.face.ui.camera.CameraFragment
import com.elrovik.face.ui.camera.ImageProcessingFragment
import com.elrovik.face.ui.home.HomeViewPagerFragment
import com.elrovik.face.ui.informationflow.A1ViewHolder
import com.elrovik.face.ui.informationflow.B1ViewHolder
import com.elrovik.face.ui.informationflow.B2ViewHolder
import com.elrovik.face.ui.informationflow.BannerAdViewHolder
import com.elrovik.face.ui.informationflow.C2ViewHolder
import com.elrovik.face.ui.informationflow.InformationFlowManager
import com.elrovik.face.ui.pet.SelectPetFragment
import com.elrovik.face.ui.result.vm.ResultInsStickerViewModel
import com.elrovik.face.ui.view.MGridLayoutManager
import com.elrovik.face.ui.view.MLinearLayoutManager
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AnalyticsHelper
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.CommonUtil
import com.elrovik.face.utils.FileUtil
import com.elrovik.face.utils.PrivilegeManager
import com.elrovik.face.utils.ShareIntentUtil
import com.elrovik.face.utils.SharedPrefsUtil
import com.elrovik.face.utils.VideoCacheUtil
import com.animalface.camera.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ResultInsStickerFragment : BackPressFragment() {

    private val navArgs: ResultInsStickerFragmentArgs by navArgs()
    /**
     * Scoped to this fragment rather than its view, so its items list and enabled flag outlive a
     * destroyed and recreated view.
     */
    private val viewModel: ResultInsStickerViewModel by viewModels()
    private val activityViewModel: MainActivityViewModel by activityViewModels()

    private lateinit var binding: FragmentResultInsStickerBinding
    /**
     * Collects the feed flow for as long as the fragment lives; onDestroyView cancels it
     * explicitly because lifecycleScope alone would keep it running past the view.
     */
    private var initViewJob: Job? = null

    /**
     * Assigned only in initView; onDestroyView calls adapter.cancel(), so the view must have been
     * created first.
     */
    private lateinit var adapter: ResultInsStickerAdapter
    private lateinit var linearLayoutManager: MLinearLayoutManager
    /**
     * The 20-second auto-back timer. It is cancelled by any touch on layoutTouch and by onPause,
     * so it never resumes after the page is left.
     */
    private var autoBackJob: Job? = null
    /**
     * True while a back-to-top jump is in progress; it stops a settling fling from switching to
     * the zoomed-out scale, and it clears once the list is within 10 px of the top.
     */
    private var autoScrolling = false
    /**
     * Direction of the last scroll delta; a dy of 0 counts as downward.
     */
    private var scrollingDown = true

    private val itemMargin = AppUtil.dpToPxInt(32f)

    companion object {
        private const val TAG = "ResultInsStickerFragment"

        // One-shot flag set from outside this class; scheduleAutoBack consumes it, and
        // onDestroyView clears it, so a later view creation does not start another timer.
        var autoBack = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResultInsStickerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        scheduleAutoBack()
    }

    /**
     * Does nothing unless autoBack was set. The flag is cleared before the graph check, so it is
     * consumed even when no timer starts.
     */
    private fun scheduleAutoBack() {
        if (autoBack) {
            autoBack = false
            // Automatic return only happens in the guide flow; elsewhere the flag is simply
            // dropped.
            val shouldAutoBack = findNavController().currentDestination?.parent?.id == R.id.nav_graph_guide
            if (shouldAutoBack) {
                autoBackJob = lifecycleScope.launch {
                    delay(20000)
                    // Passing true makes the result_back event carry label "2", which tells it
                    // apart from a manual back (label "1").
                    handleSystemBack(true)
                }
            }
        }
    }

    override fun onDestroyView() {
        autoBack = false
        // Stops and frees the looping animation if it is still showing, before the binding goes
        // away.
        hideScrollGuide()
        initViewJob?.cancel()
        adapter.cancel()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Releases players and stops auto-scrolling in visible rows; onResume rebuilds them
        // through resumeVisibleHolders.
        stopVisibleHolders()
        // touchCount holds the flings seen by the detector in initView. It is reported with page
        // id "3" and reset, so each pause reports only the new flings.
        if (touchCount != 0) {
            AnalyticsHelper.trackPageSlide(touchCount, "3")
            touchCount = 0
        }
        autoBackJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        resumeVisibleHolders()
    }

    override fun onBackPressed() {
        handleSystemBack(false)
    }

    private fun initView() {
        binding.layoutTouch.setOnTouchListener { v, event ->
            AppLog.logDebug(TAG, "rootLayout touch")
            // Any touch on the page counts as user activity and cancels the auto-back timer.
            autoBackJob?.cancel()
            // 返回 false 确保不消费事件，子 View 的点击和滑动仍能正常工作
            false
        }

        // 埋点，result_show
        if (viewModel.enabled) {
            // Cleared before reporting so result_show is sent once per ViewModel, not again each
            // time the view is recreated.
            viewModel.enabled = false
            StatisticReporter.reportAbTest(StatisticParams(
                SignInRewardHelper.toJson2(navArgs.faceFunc),
                eventVersion = "7",
                eventBelong = "result_show",
                label2 = ImageProcessingFragment.statisticsPosition
            ))
        }

        // toolbar
        binding.toolbar.setNavigationOnClickListener {
            // 防抖
            binding.toolbar.setNavigationOnClickListener(null)

            handleSystemBack(false)
        }
        binding.toolbar.inflateMenu(R.menu.menu_result_toolbar_share_2)
        // Returning true marks every menu click as handled, including ids other than share.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.share -> {
                    clickShare()
                }
            }

            true
        }

        binding.swipeTarget.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Both idle and the start of a drag restore the normal scale; a fling may have
                // switched to zoomedOutScale in onScrolled.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        linearLayoutManager.currentScale = MGridLayoutManager.normalScale
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        linearLayoutManager.currentScale = MGridLayoutManager.normalScale
                        hideScrollGuide()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollingDown = dy >= 0

                // Ends a back-to-top jump once the offset is under 10 px, which re-enables the
                // zoom check below.
                if (recyclerView.computeVerticalScrollOffset() < 10 && autoScrolling) {
                    autoScrolling = false
                }

                updateBackToTopVisibility()

                // During a user fling, the row entering in the direction of motion is checked. For
                // example, scrolling down with the last visible position 4 held by a
                // BannerAdViewHolder 300 px tall switches to zoomedOutScale until the next idle or
                // drag; an ad 10 px tall or less is ignored.
                if (!autoScrolling && recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    val position = when (scrollingDown) {
                        true -> linearLayoutManager.findLastVisibleItemPosition()
                        false -> linearLayoutManager.findFirstVisibleItemPosition()
                    }
                    val holder = recyclerView.findViewHolderForAdapterPosition(position)
                    if (holder is BannerAdViewHolder && holder.itemView.height > 10) {
                        linearLayoutManager.currentScale =
                            MGridLayoutManager.zoomedOutScale
                    }
                }
            }
        })

        // 回到顶部
        binding.imgToTop.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                // Set before scrollToPosition so the onScrolled calls that the jump produces skip
                // the zoom-out branch.
                autoScrolling = true
                linearLayoutManager.currentScale = MGridLayoutManager.normalScale
                binding.swipeTarget.scrollToPosition(0)
            }
        })

        val context = requireContext()

        // The scroll callbacks above read this field, and they can only fire once a layout manager
        // and an adapter are attached here.
        linearLayoutManager = MLinearLayoutManager(context)
        binding.swipeTarget.layoutManager = linearLayoutManager
        adapter = ResultInsStickerAdapter(context)
        // The list shares viewModel.items with the adapter, and the feed collector below rewrites
        // that same list in place.
        adapter.setData(viewModel.items)
        adapter.setRightClickListener { clickSave() }
        adapter.setImageClickListener { navigateToResultGuide() }
        // Retry returns to the camera in mode 5 with the same face function that produced this
        // result.
        adapter.setRetryListener { navigateToCameraWithFunction(5, navArgs.faceFunc) }
        // A1, B2 and C2 items report an action plus a style string; B1 and C1 report only an
        // action, so the style is null.
        adapter.setItemA1ClickListener { handleClickAction(it.first, it.second) }
        adapter.setItemB1ClickListener { handleClickAction(it) }
        adapter.setItemB2ClickListener { handleClickAction(it.first, it.second) }
        adapter.setItemC1ClickListener { handleClickAction(it) }
        adapter.setItemC2ClickListener { handleClickAction(it.first, it.second) }
        binding.swipeTarget.adapter = adapter
        binding.swipeTarget.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                // Each row gets a 32 dp gap below it and none above.
                outRect.top = 0
                outRect.bottom = itemMargin
            }
        })

        initViewJob = lifecycleScope.launch {
            viewModel.observeInformationFlow().collect { data ->
                AppLog.logDebug(TAG, "collect SourceData")

                // 保留第一项，清空其余
                viewModel.items.subList(1, viewModel.items.size).clear()

                // A null emission leaves only the result row. Otherwise entries are sorted and,
                // for non-VIP users, ad entries are inserted before appending.
                data?.let {
                    InformationFlowManager.customSortData(it).let { sorted ->
                        if (!PrivilegeManager.isVipActive()) {
                            InformationFlowManager.insertAdData(sorted)
                        } else {
                            sorted
                        }
                    }.also(viewModel.items::addAll)
                }

                // The whole list is rebound, because the entries after the first row were replaced
                // wholesale.
                adapter.setData(viewModel.items)
                adapter.notifyDataSetChanged()

                // Asks for the scroll guide only when at least one feed entry follows the result
                // row; showScrollGuide still checks its own preference.
                if (viewModel.items.size > 1) {
                    showScrollGuide()
                }
            }
        }
        // Requests the feed; the result arrives through the collector launched above.
        viewModel.getInformationFlowData()

        val detector = AnalyticsHelper.createFlingDetector(requireContext()) {
            touchCount++
        }
        // Feeds every touch to the fling detector. onInterceptTouchEvent always returns false, so
        // scrolling and item clicks behave as usual.
        binding.swipeTarget.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(
                rv: RecyclerView,
                e: MotionEvent
            ): Boolean {
                detector.onTouchEvent(e)
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                detector.onTouchEvent(e)
            }
        })
    }


    /**
     * fromSelection is true only for the auto-back timer, which sets label "2"; toolbar and system
     * back send "1".
     */
    private fun handleSystemBack(fromSelection: Boolean) {
        AppLog.logDebug(TAG, "onSystemBack")

        // 埋点，result_back
        StatisticReporter.reportAbTest(StatisticParams(
            if (fromSelection) "2" else "1",
            eventVersion = "7",
            eventBelong = "result_back",
        ))

        MainActivity.currentPage = 2

        val navController = findNavController()
        // Outside the guide graph, a CameraFragment on the back stack whose destination "level"
        // argument defaults to 1 is reused by popping back to it. This reads the destination's
        // default value, not the arguments the entry was opened with.
        if (navController.currentDestination?.parent?.id != R.id.nav_graph_guide) {
            val cameraBackStackEntry = navController.currentBackStack.value.find { it.destination.id == R.id.cameraFragment }
            val level = cameraBackStackEntry?.destination?.arguments?.get("level")
            if (level?.defaultValue == 1) {
                navController.popBackStack(cameraBackStackEntry.destination.id, false)

                return
            }

            // 取第一个拍照/结果相关页面之前的页面 id
            var lastPageId: Int? = null
            // Finds the first camera- or result-related entry and remembers the entry just before
            // it. For example, a stack of [home, camera, imageProcessing, resultInsSticker] gives
            // home's id; if the first such entry is at index 0, lastPageId stays null.
            for ((index, navBackStackEntry) in navController.currentBackStack.value.withIndex()) {
                AppLog.logDebug(TAG, "backQueue = ${navBackStackEntry.destination}")
                when (navBackStackEntry.destination.id) {
                    R.id.cameraFragment,
                    R.id.imageProcessingFragment,
                    R.id.imitateCameraFragment,
                    R.id.resultAnimalFragment,
                    R.id.resultInsStickerFragment -> {
                        if (index > 0) {
                            lastPageId = navController.currentBackStack.value[index - 1].destination.id
                        }
                        break
                    }
                }
            }

            // Opens the camera at level 2 with function 5; these values are read by
            // CameraFragment.
            val animalBundle = Bundle().apply {
                putInt("level", 2)
                putInt("function", 5)
            }
            val animalNavOptions = lastPageId?.let {
                // popUpTo with inclusive false keeps the page at lastPageId and removes everything
                // above it, so the new camera sits right on top of it. Without lastPageId, the
                // camera is simply pushed.
                NavOptions.Builder().setPopUpTo(it, false).build()
            }
            animalNavOptions?.let {
                navController.navigate(
                    R.id.cameraFragment,
                    animalBundle,
                    it,
                )
            } ?: navController.navigate(
                R.id.cameraFragment,
                animalBundle,
            )
        } else {
            // 从自动引导进入的流程
            CameraFragment.cameraMode = 5
            navController.navigate(R.id.action_to_homeViewPagerNavGraph)
        }
    }

    /**
     * Fling counter incremented by the detector in initView and flushed in onPause.
     */
    private var touchCount = 0

    private fun clickShare() {
        // 埋点
        StatisticReporter.reportAbTest(StatisticParams(
                eventVersion = "7",
                eventBelong = "result_share_click",
            ))

        val stickerImgFile = FileUtil.stickerPhotoFile
        // Sharing silently does nothing when the sticker file has not been written.
        if (!stickerImgFile.exists()) {
            return
        }

        // The authority string must match the FileProvider declared for the app, or getUriForFile
        // throws.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            "com.animalface.camera.an.file.path",
            stickerImgFile,
        )
        // A null intent from createShareIntent means nothing is started.
        ShareIntentUtil.createShareIntent(requireContext(), uri)?.let { startActivity(it) }
    }

    private fun clickSave() {
        // 埋点
        StatisticReporter.reportAbTest(StatisticParams(
            "2",
            eventVersion = "7",
            eventBelong = "result_click",
        ))

        val stickerImgFile = FileUtil.stickerPhotoFile
        if (!stickerImgFile.exists()) {
            return
        }

        // The copy runs on the IO dispatcher. The toast then shows on lifecycleScope's main
        // dispatcher, and the millisecond timestamp keeps each saved file name distinct.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                CommonUtil.savePicToAlbum(
                    requireContext(),
                    stickerImgFile,
                    "imgsticker_${System.currentTimeMillis()}.png",
                )
            }

            Toast.makeText(requireContext(), R.string.result_save_success, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Both branches emit action 1 to the activity ViewModel. The guide branch leaves the target
     * tab in static fields for the home screen to restore; the other branch pops to a level-1
     * camera, if there is one, and switches the existing home fragment's tab directly.
     */
    private fun navigateToLook() {
        val navController = findNavController()

        if (navController.currentDestination?.parent?.id == R.id.nav_graph_guide) {
            lifecycleScope.launch(Dispatchers.Main) {
                activityViewModel.emitAction(1)
            }
            HomeViewPagerFragment.savedPosition = HomeViewPagerFragment.faceAnalyseTabIndex
            HomeViewPagerFragment.pendingRestore = true

            navController.navigate(R.id.action_to_homeViewPagerNavGraph)
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                activityViewModel.emitAction(1)
            }
            popBackToCameraDelayed()
            (requireActivity() as MainActivity).findHomeFragment()?.apply {
                setTabPosition(HomeViewPagerFragment.faceAnalyseTabIndex)
            }
        }
    }

    private fun selectPetType(function: String?) {
        // An unknown or null function maps to -1. In the guide graph, -1 sets no pending tab.
        // Otherwise it is still passed to switchToPetTab.
        val petPosition = when (function) {
            "dog" -> 2
            "cat" -> 1
            "bear" -> 4
            "rabbit" -> 0
            "sheep" -> 3
            else -> -1
        }

        val navController = findNavController()
        // In the guide flow only positions 0 to 4 are stored as a pending tab, but savedPosition
        // is set to 1 in every case.
        if (navController.currentDestination?.parent?.id == R.id.nav_graph_guide) {
            if (petPosition in 0..4) {
                SelectPetFragment.pendingTabIndex = petPosition
            }
            HomeViewPagerFragment.savedPosition = 1

            navController.navigate(R.id.action_to_homeViewPagerNavGraph)
        } else {
            // The pop is delayed, so switchToPetTab on the line below runs first.
            popBackToCameraDelayed()
            (requireActivity() as MainActivity).findHomeFragment()?.switchToPetTab(petPosition)
        }
    }

    /**
     * Sends the user to the wallpaper tab, through static fields in the guide flow or by popping
     * to the camera and switching the live home fragment's tab otherwise.
     */
    private fun navigateToHomeTab() {
        val navController = findNavController()
        if (navController.currentDestination?.parent?.id == R.id.nav_graph_guide) {
            HomeViewPagerFragment.savedPosition = HomeViewPagerFragment.wallpaperTabIndex

            navController.navigate(R.id.action_to_homeViewPagerNavGraph)
        } else {
            popBackToCameraDelayed()
            (requireActivity() as MainActivity).findHomeFragment()?.apply {
                setTabPosition(HomeViewPagerFragment.wallpaperTabIndex)
            }
        }
    }

    /**
     * Pops back to the first CameraFragment in the back stack, after a short delay,
     * when it was opened with level 1.
     */
    private fun popBackToCameraDelayed() {
        val navController = findNavController()
        val backQueue = navController.currentBackStack.value
        val cameraIndex = backQueue.indexOfFirst { entry ->
            entry.destination.id == R.id.cameraFragment
        }
        // Without a camera entry, or when its destination's "level" default is not 1, nothing is
        // popped and the caller's tab switch still runs.
        if (cameraIndex < 0) return
        val level = backQueue[cameraIndex].destination.arguments["level"]
        if (level?.defaultValue != 1) return

        // Uses the backQueue snapshot taken before the delay. The 200 ms wait lets the caller's
        // following calls, such as setTabPosition, run before the pop.
        lifecycleScope.launch {
            delay(200)
            navController.popBackStack(backQueue[cameraIndex].destination.id, false)
        }
    }

    private fun navigateToResultGuide() {
        val directions = ResultInsStickerFragmentDirections.actionResultInsStickerFragmentToInsStickerImgFragment()
        findNavController().navigate(directions)
    }

    /**
     * 引导：结果后滑动引导页
     */
    private fun showScrollGuide() {
        // The key defaults to true until the guide has been shown once; it is then written false,
        // so the guide appears only once per stored preferences.
        val neverShow = SharedPrefsUtil.getBooleanWithDefault("SCROLL_GUIDE_RESULT", true)
        if (!neverShow) {
            return
        }
        SharedPrefsUtil.putBoolean2("SCROLL_GUIDE_RESULT", false)

        binding.layoutScrollGuide.visibility = View.VISIBLE
        binding.pagViewScrollGuide.apply {
            setPath("assets://scroll_guide.pag")
            setRepeatCount(-1)
            play()
        }
    }

    /**
     * 引导：隐藏滑动引导页
     */
    private fun hideScrollGuide() {
        // The early return makes this cheap to call on every drag and from onDestroyView.
        if (binding.layoutScrollGuide.visibility != View.VISIBLE) return

        binding.pagViewScrollGuide.stop()
        binding.pagViewScrollGuide.freeCache()
        binding.layoutScrollGuide.visibility = View.GONE
    }

    private fun updateBackToTopVisibility() {
        val firstVisiblePosition =
            (binding.swipeTarget.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        // The back-to-top button shows once row 0 has fully scrolled out of view; -1 (no rows)
        // also hides it.
        if (firstVisiblePosition > 0) {
            binding.imgToTop.visibility = View.VISIBLE
        } else {
            binding.imgToTop.visibility = View.GONE
        }
    }

    private fun stopVisibleHolders() {
        val firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()
        // Both positions are -1 when no row is laid out, which would otherwise make the range
        // invalid.
        if (firstVisiblePosition == -1 || lastVisiblePosition == -1) return

        for (position in firstVisiblePosition..lastVisiblePosition) {
            when (val holder = binding.swipeTarget.findViewHolderForAdapterPosition(position)) {
                is A1ViewHolder -> holder.releasePlayer()
                is B1ViewHolder -> holder.stopAutoScroll()
                is B2ViewHolder -> holder.releasePlayer()
                is C2ViewHolder -> holder.pauseVisibleItems()
            }
        }
    }

    private fun resumeVisibleHolders() {
        val firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()
        if (firstVisiblePosition == -1 || lastVisiblePosition == -1) return

        // A new ExoPlayer is created for each visible video holder, matching the releasePlayer
        // calls made on pause.
        for (position in firstVisiblePosition..lastVisiblePosition) {
            when (val holder = binding.swipeTarget.findViewHolderForAdapterPosition(position)) {
                is A1ViewHolder -> holder.play(VideoCacheUtil.createExoPlayer(requireContext()))
                is B1ViewHolder -> holder.ensureAutoScroll()
                is B2ViewHolder -> holder.play(VideoCacheUtil.createExoPlayer(requireContext()))
                is C2ViewHolder -> holder.playVisibleItems()
            }
        }
    }

    /**
     * In the guide flow the mode, and for mode 5 also the face function, travel through
     * CameraFragment's static fields before jumping to the home graph. Otherwise they are set the
     * same way before popping to a level-1 camera, or passed as arguments to a new level-2 camera.
     */
    private fun navigateToCameraWithFunction(mode: Int, faceFunction: FaceFunction) {
        val navController = findNavController()
        if (navController.currentDestination?.parent?.id == R.id.nav_graph_guide) {
            CameraFragment.cameraMode = mode
            if (CameraFragment.cameraMode == 5) {
                CameraFragment.faceFunction = faceFunction
            }
            navController.navigate(R.id.action_to_homeViewPagerNavGraph)
        } else {
            val cameraBackStackEntry = navController.currentBackStack.value.find { it.destination.id == R.id.cameraFragment }
            val level = cameraBackStackEntry?.destination?.arguments?.get("level")
            if (level?.defaultValue == 1) {
                CameraFragment.cameraMode = mode
                if (CameraFragment.cameraMode == 5) {
                    CameraFragment.faceFunction = faceFunction
                }
                navController.popBackStack(cameraBackStackEntry.destination.id, false)
                return
            }
            val action =
                ResultInsStickerFragmentDirections.actionResultInsStickerFragmentToCameraFragment(
                    level = 2,
                    function = mode,
                    faceFunction = faceFunction,
                )
            findNavController().navigate(action)
        }
    }

    /**
     * Maps feed actions to routes; any action type not listed is ignored. For example, action 3
     * with a null style opens the camera in mode 5 with FaceFunction(9, "1").
     */
    private fun handleClickAction(actionType: Int, filterStyle: String? = null) {
        AppLog.logDebug(TAG, "handleClickAction; action=$actionType filterStyle=$filterStyle")
        when (actionType) {
            1 -> {
                navigateToLook()
            }

            2 -> {
                navigateWithFunction(1, FaceFunction(1, ""))
            }

            3 -> {
                navigateToCameraWithFunction(
                    5,
                    FaceFunction(9, filterStyle ?: "1"))
            }

            5 -> {
                navigateWithFunction(2, FaceFunction(6, "auto"))
            }

            6 -> {
                selectPetType(filterStyle)
            }

            7 -> {
                navigateToHomeTab()
            }
        }
    }

    /**
     * Forwards to navigateToCameraWithFunction unchanged; actions 2 and 5 use it with modes 1 and
     * 2.
     */
    private fun navigateWithFunction(mode: Int, faceFunction: FaceFunction) {
        navigateToCameraWithFunction(mode, faceFunction)
    }
}
