/*
 * Shows an animal-transformation result as a vertical RecyclerView feed and turns taps on its rows
 * into navigation to the camera, the home tabs, the pet picker or an analysis page. onAttach binds
 * the nav arguments into ResultAnimalViewModel, initViews builds the list and starts collecting
 * the view model's information flow, and onViewCreated looks up local pet info for the style to
 * choose between a floating pet animation and a delayed unlock dialog with an automatic return.
 * Most navigation paths branch on whether the current destination sits inside nav_graph_guide.
 * Inside it, static fields on HomeViewPagerFragment, CameraFragment or SelectPetFragment are
 * written before jumping to the home graph; outside it, the back stack is searched for
 * cameraFragment. Companion fields autoBack and level carry state between instances, and media in
 * the visible rows is released on pause and restarted on resume.
 */
package com.elrovik.face.ui.result

import analytics.StatisticParams
import analytics.StatisticReporter
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovik.face.data.pet.SignInRewardHelper
import com.elrovik.face.data.pet.SourceHelper
import com.elrovik.face.databinding.FragmentResultAnimalBinding
import com.elrovik.face.ui.FaceFunction
import com.elrovik.face.ui.GraphicsStyle
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.ui.MainActivityViewModel
import com.elrovik.face.ui.base.BaseFragment
import com.elrovik.face.ui.camera.CameraFragment
import com.elrovik.face.ui.camera.ImageProcessingFragment
import com.elrovik.face.ui.camera.ImitateCameraFragment
import com.elrovik.face.ui.dialog.UnlockPetDialog
import com.elrovik.face.ui.home.HomeViewPagerFragment
import com.elrovik.face.ui.informationflow.A1ViewHolder
import com.elrovik.face.ui.informationflow.B1ViewHolder
import com.elrovik.face.ui.informationflow.B2ViewHolder
import com.elrovik.face.ui.informationflow.BannerAdViewHolder
import com.elrovik.face.ui.informationflow.C2ViewHolder
import com.elrovik.face.ui.pet.PetFragment
import com.elrovik.face.ui.pet.SelectPetFragment
import com.elrovik.face.ui.result.vm.LoadStatus
import com.elrovik.face.ui.result.vm.ResultAnimalViewModel
import com.elrovik.face.ui.view.MGridLayoutManager
import com.elrovik.face.ui.view.MLinearLayoutManager
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AnalyticsHelper
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.SettingsFlags
import com.elrovik.face.utils.ShareIntentUtil
import com.elrovik.face.utils.SharedPrefsUtil
import com.elrovik.face.utils.VideoCacheUtil
import com.animalface.camera.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile

/**
 * Reads viewModel.arg in many handlers, so it relies on onAttach having called actionArg before
 * any view or click code runs.
 */
class ResultAnimalFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then, or after the view is gone, throws.
     */
    private lateinit var binding: FragmentResultAnimalBinding

    /**
     * Supplies styleId, which picks the title and pet branch in onViewCreated, and faceFunc for
     * the result_show report.
     */
    private val navArgs: ResultAnimalFragmentArgs by navArgs()

    /**
     * Scoped to this fragment rather than its view, so its flags such as ready and
     * showUnlockDialog survive a view rebuild; internal visibility lets other code in the module,
     * such as the collector handed this fragment, reach it.
     */
    internal val viewModel: ResultAnimalViewModel by viewModels()

    /**
     * Shared with the activity; navigateToLook emits action 1 through it.
     */
    private val activityViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Created in initViews and used by the scroll listener and by the pause and resume passes over
     * visible rows.
     */
    private lateinit var linearLayoutManager: MLinearLayoutManager

    /**
     * Set on every onScrolled from the sign of dy and used to choose which edge row is checked for
     * an ad.
     */
    private var isScrollingDown = true

    // 自动返回的任务
    private var autoBackJob: Job? = null

    // 是否滚动到顶部
    private var isAtTop = false

    /**
     * Bottom gap in pixels added below every row except the first.
     */
    private val itemSpacing = AppUtil.dpToPxInt(32f)

    /**
     * Counted by the fling detector and flushed to analytics in onPause.
     */
    private var tapCount = 0

    /**
     * Job collecting the information flow; lifecycleScope outlives the view, so onDestroyView
     * cancels it by hand.
     */
    private var dataJob: Job? = null

    /**
     * Job running the pet lookup from onViewCreated; it touches binding, so onDestroyView cancels
     * it.
     */
    private var petsJob: Job? = null

    /**
     * Job that shows the unlock dialog after a delay in onResume.
     */
    private var unlockJob: Job? = null

    /**
     * Kept so onDestroyView can dismiss a dialog that is still showing.
     */
    private var unlockDialog: UnlockPetDialog? = null

    /**
     * Created in initViews; onDestroyView calls cancel on it, so initViews must have run first.
     */
    internal lateinit var adapter: ResultAnimalAdapter

    /**
     * Lazy so the same instance is added in onAttach and removed in onDetach; it starts enabled,
     * so every system back press goes through onSystemBack as a manual back.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onSystemBack(false)
            }
        }
    }

    /**
     * Stores the view model's pageIndex in the companion level before leaving, so the next screen
     * can read which pet page this result belonged to.
     */
    override fun navigateBack() {
        level = viewModel.pageIndex
        onSystemBack(false)
    }

    /**
     * Shows the button only once the first visible row is past position 0; a half-scrolled first
     * row still counts as position 0 and keeps it hidden.
     */
    private fun updateBackToTop() {
        val firstVisibleItemPosition =
            (binding.swipeTarget.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        if (firstVisibleItemPosition > 0) {
            binding.imgToTop.visibility = View.VISIBLE
        } else {
            binding.imgToTop.visibility = View.GONE
        }
    }

    /**
     * Only acts while the guide is visible, stopping the PAG view and freeing its cache before
     * hiding it.
     */
    private fun hideScrollGuide() {
        if (binding.layoutScrollGuide.visibility == View.VISIBLE) {
            binding.pagViewScrollGuide.stop()
            binding.pagViewScrollGuide.freeCache()
            binding.layoutScrollGuide.visibility = View.GONE
        }
    }

    /**
     * 首次进入结果页时显示滚动指引
     */
    internal fun showScrollGuide() {
        // The preference defaults to true and is written false straight away, so the guide shows
        // on the first call only and later calls do nothing.
        if (SharedPrefsUtil.getBooleanWithDefault("SCROLL_GUIDE_RESULT", true)) {
            SharedPrefsUtil.putBoolean2("SCROLL_GUIDE_RESULT", false)
            binding.layoutScrollGuide.visibility = View.VISIBLE
            binding.pagViewScrollGuide.setPath("assets://scroll_guide.pag")
            binding.pagViewScrollGuide.setRepeatCount(-1)
            binding.pagViewScrollGuide.play()
        }
    }

    /**
     * 非引导页时显示并循环播放宠物悬浮动画
     */
    private fun playScrollGuide(assetPath: String) {
        // Inside the guide graph nothing is shown; otherwise this replaces any click listener
        // already on rlPet, such as the one initViews installs, with the pet button handler.
        val isNavGraphGuide =
            findNavController().currentDestination?.parent?.id == R.id.nav_graph_guide
        if (!isNavGraphGuide) {
            binding.rlPet.visibility = View.VISIBLE
            binding.rlPet.setOnClickListener { onPetButtonClick(it) }
            binding.pagViewPet.setComposition(PAGFile.Load(resources.assets, assetPath))
            binding.pagViewPet.setRepeatCount(-1)
            binding.pagViewPet.play()
        }
    }

    /**
     * Maps each challenge status to the loading overlay and a toast; IDLE only clears the overlay.
     */
    private fun handleChallengeStatus(status: LoadStatus) {
        when (status) {
            LoadStatus.LOADING -> {
                showLoading()
            }

            LoadStatus.SUCCESS -> {
                showToast(R.string.result_challenge_success)
                dismissLoading()
            }

            LoadStatus.ERROR -> {
                showToast(R.string.result_challenge_fail)
                dismissLoading()
            }

            LoadStatus.IDLE -> {
                dismissLoading()
            }

            else -> {}
        }
    }

    /**
     * Same mapping as the challenge handler but for saving, with the overlay dismissed before the
     * toast is shown.
     */
    private fun handleSaveStatus(status: LoadStatus) {
        when (status) {
            LoadStatus.LOADING -> {
                showLoading()
            }

            LoadStatus.SUCCESS -> {
                dismissLoading()
                showToast(R.string.result_save_success)
            }

            LoadStatus.ERROR -> {
                dismissLoading()
                showToast(R.string.result_save_fail)
            }

            LoadStatus.IDLE -> {
                dismissLoading()
            }

            else -> {}
        }
    }

    /**
     * Camera entry with no graphics style, used for the plain camera actions.
     */
    private fun navigateToCameraNoStyle(mode: Int, faceFunc: FaceFunction) {
        navigateToCamera(mode, faceFunc, null)
    }

    /**
     * Both branches emit action 1 on the activity view model; Dispatchers.Main dispatches, so the
     * emit is queued and runs after the navigation call here has returned.
     */
    private fun navigateToLook() {
        val navController = findNavController()
        val currentDestination = navController.currentDestination
        val isNavGraphGuide =
            currentDestination?.parent?.id == R.id.nav_graph_guide
        if (isNavGraphGuide) {
            // 如果是引导页
            lifecycleScope.launch(Dispatchers.Main) {
                activityViewModel.emitAction(1)
            }
            // 设置保存的位置，以便HomeViewPagerFragment恢复后可以设置
            HomeViewPagerFragment.savedPosition = HomeViewPagerFragment.faceAnalyseTabIndex
            HomeViewPagerFragment.pendingRestore = true
            navController.navigate(R.id.action_to_homeViewPagerNavGraph)
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                activityViewModel.emitAction(1)
            }
            // Outside the guide the home screen is assumed to sit below the camera, so after
            // popping, the tab is switched on the existing home fragment if the activity finds
            // one.
            popBackToCamera()
            val mainActivity = requireActivity() as MainActivity
            val currentFragment = mainActivity.findHomeFragment()
            currentFragment?.setTabPosition(
                HomeViewPagerFragment.faceAnalyseTabIndex
            )
        }
    }

    /**
     * Goes to the pet picker using the result's styleId, not a value passed in.
     */
    private fun navigateToPetFragment(isVIP: Boolean) {
        lifecycleScope.launch {
            // The pet page is the home screen's pet tab; the result's animal picks the pet.
            navigateToSelectPet(navArgs.styleId)
        }
    }

    /**
     * 拟人化
     * @param filterStyle 拟人化滤镜
     */
    private fun navigateToSelectPet(filterStyle: String?) {
        // Turns a style into a pet tab index: for example "sheep" gives 3 and "rabbit" gives 0,
        // while any unlisted style gives -1.
        val tabPosition = when (filterStyle) {
            "cat" -> 1
            "dog" -> 2
            "sheep" -> 3
            "rabbit" -> 0
            "bear" -> 4
            else -> -1
        }
        val navController = findNavController()
        val currentDestination = navController.currentDestination
        val isNavGraphGuide =
            currentDestination?.parent?.id == R.id.nav_graph_guide
        if (isNavGraphGuide) {
            // 设置待处理的 Tab 索引
            if (tabPosition in 0..<5) {
                SelectPetFragment.pendingTabIndex = tabPosition
            }
            //如果需要跳转到 pet 主页
            HomeViewPagerFragment.savedPosition = 1
            // 如果是引导页
            navController.navigate(R.id.action_to_homeViewPagerNavGraph)
        } else {
            // 弹出ResultFragment和CameraFragment
            popBackToCamera()
            val mainActivity = requireActivity() as MainActivity
            val currentFragment = mainActivity.findHomeFragment()
            // 切换到拟人化tab
            currentFragment?.switchToPetTab(tabPosition)
        }
    }

    /**
     * Sends the user to the wallpaper tab, through a static saved position in the guide graph or a
     * direct tab switch otherwise.
     */
    private fun navigateToHomeTab() {
        val navController = findNavController()
        val currentDestination = navController.currentDestination
        val isNavGraphGuide =
            currentDestination?.parent?.id == R.id.nav_graph_guide
        if (isNavGraphGuide) {
            // 设置保存的位置，以便HomeViewPagerFragment恢复后可以设置
            HomeViewPagerFragment.savedPosition = HomeViewPagerFragment.wallpaperTabIndex
            navController.navigate(R.id.action_to_homeViewPagerNavGraph)
        } else {
            // 弹出ResultFragment和CameraFragment
            popBackToCamera()
            val mainActivity = requireActivity() as MainActivity
            val currentFragment = mainActivity.findHomeFragment()
            currentFragment?.setTabPosition(HomeViewPagerFragment.wallpaperTabIndex)
        }
    }

    /**
     * 引导页的结果页停留20秒后自动返回
     */
    private fun scheduleAutoBack() {
        // The companion flag is consumed on the first call that sees it true, so of the two calls
        // made from onViewCreated only one can schedule a return; outside the guide graph the flag
        // is just cleared.
        if (autoBack) {
            autoBack = false
            val navController = findNavController()
            val currentDestination = navController.currentDestination
            val isNavGraphGuide =
                currentDestination?.parent?.id == R.id.nav_graph_guide
            if (isNavGraphGuide) {
                autoBackJob?.cancel()
                autoBackJob = lifecycleScope.launch {
                    // After 20000 ms, i.e. 20 s, it goes back as an automatic return, which
                    // reports statisticObj "2"; onResume does not schedule it again.
                    delay(20000)
                    level = viewModel.pageIndex
                    onSystemBack(true)
                }
            }
        }
    }

    /**
     * 弹出ResultFragment和CameraFragment
     */
    private fun popBackToCamera() {
        // Only the first cameraFragment entry is checked, and only its declared default for
        // "level", not the arguments it was opened with; when there is no such entry or the
        // default is not 1, nothing is popped.
        val navController = findNavController()

        // 获取 CameraFragment 的索引
        val backStack = navController.currentBackStack.value
        val cameraIndex = backStack.indexOfFirst {
            it.destination.id == R.id.cameraFragment
        }

        if (cameraIndex >= 0) {
            val entry = backStack[cameraIndex]
            val arg = entry.destination.arguments["level"]
            if ((arg?.defaultValue as? Int) == 1) {
                lifecycleScope.launch {
                    // Pops everything above that camera entry but keeps the camera itself.
                    navController.popBackStack(backStack[cameraIndex].destination.id, false)
                }
            }
        }
    }

    /**
     * Takes a one-time snapshot of uiState2, so text that arrives later is not passed on.
     */
    private fun navigateToAnalysis() {
        StatisticReporter.instance.reportAbTest(
            params = StatisticParams(
                operationCode = "result_analysis_click"
            )
        )
        val uiState2 = viewModel.uiState2.value
        val direction = ResultAnimalFragmentDirections
            .actionToResultAnimalIptFragment(
                appearance = uiState2.appearance,
                character = uiState2.character,
                inner = uiState2.psychological,
                inSummary = uiState2.summarize
            )
        findNavController().navigate(direction)
    }

    private fun onTipDismissed() {
    }

    /**
     * Tab is "1" when the face function type is 1 and "6" otherwise; the save that follows reports
     * its progress through saveStatus, which handleSaveStatus shows.
     */
    private fun reportResultClick() {
        val statisticObj = if (viewModel.arg.faceFunc.type == 1) "1" else "6"
        StatisticReporter.instance.reportAbTest(
            params = StatisticParams(
                operationCode = "result_click", tab = statisticObj, statisticObj = "2"
            )
        )
        viewModel.actionSave()
    }

    private fun shareResult() {
        // Each Uri the share action emits starts a share chooser, and only when the helper returns
        // a non-null intent.
        viewModel.actionShare(collector = object : FlowCollector<Uri> {
            override suspend fun emit(value: Uri) {
                ShareIntentUtil.createShareIntent(requireContext(), value)?.let { startActivity(it) }
            }
        })
    }

    /**
     * Action codes come from the feed rows: 1 look, 2 camera mode 1, 3 camera mode 5, 5 camera
     * mode 2, 6 pet picker, 7 wallpaper tab; any other code is only logged.
     */
    private fun handleClickAction(action: Int, filterStyle: String?) {
        AppLog.instance.logDebug(
            TAG, "handleClickAction; action=$action filterStyle=$filterStyle"
        )
        when (action) {
            1 -> {
                // 看一看
                navigateToLook()
            }

            2 -> {
                // 同图风格,表情进camera2
                navigateToCameraNoStyle(1, FaceFunction(1, ""))
            }

            7 -> {
                // 更多风格
                navigateToHomeTab()
            }

            3 -> {
                // 百变形象
                navigateToCamera(5, FaceFunction(9, filterStyle ?: "1"), null)
            }

            6 -> {
                // 是否同图拟人化 filterStyle
                navigateToSelectPet(filterStyle)
            }

            5 -> {
                // 同图风格
                navigateToCameraNoStyle(2, FaceFunction(6, "auto"))
            }
        }
    }

    /**
     * In the guide graph and when popping to a root camera, only the static cameraMode and
     * faceFunction are set and the style is not used; faceFunction is set only for mode 5, so
     * other modes keep whatever value it already held.
     */
    private fun navigateToCamera(
        mode: Int, faceFunc: FaceFunction, style: GraphicsStyle?
    ) {
        val navController = findNavController()
        val isNavGraphGuide =
            navController.currentDestination?.parent?.id == R.id.nav_graph_guide
        if (isNavGraphGuide) {
            // 如果是引导页
            CameraFragment.cameraMode = mode
            if (CameraFragment.cameraMode == 5) {
                CameraFragment.faceFunction = faceFunc
            }
            navController.navigate(R.id.action_to_homeViewPagerNavGraph)
        } else {
            val backStack = navController.currentBackStack.value
            val cameraIndex = backStack.indexOfFirst {
                it.destination.id == R.id.cameraFragment
            }
            if (cameraIndex >= 0) {
                val entry = backStack[cameraIndex]
                val level = entry.destination.arguments["level"]
                // Example: action 2 outside the guide, with a camera whose default level is 1 on
                // the stack, sets cameraMode to 1 and pops back to that camera instead of pushing
                // a new one.
                if ((level?.defaultValue as? Int) == 1) {
                    // 如果CameraFragment的level是根，就直接退出到CameraFragment
                    CameraFragment.cameraMode = mode
                    if (CameraFragment.cameraMode == 5) {
                        CameraFragment.faceFunction = faceFunc
                    }
                    navController.popBackStack(
                        destinationId = backStack[cameraIndex].destination.id,
                        inclusive = false // 不弹出 CameraFragment 本身，只弹出中间的 Fragment
                    )
                    return
                }
            }

            // With no root camera on the stack, a new camera is pushed at level 2 carrying all
            // four arguments.
            val direction = ResultAnimalFragmentDirections
                .actionResultAnimalFragmentToCameraFragment(
                    level = 2,
                    function = mode,
                    faceFunction = faceFunc,
                    graphicsStyle = style
                )
            findNavController().navigate(direction)
        }
    }

    /**
     * Both status flows are collected in the scope BaseFragment passes in, so the toasts and
     * overlay follow that scope's lifetime.
     */
    override fun onViewScopeReady(scope: CoroutineScope) {
        scope.launch {
            viewModel.challengeStatus.collect { status ->
                handleChallengeStatus(status)
            }
        }
        scope.launch {
            viewModel.saveStatus.collect { status ->
                handleSaveStatus(status)
            }
        }
    }

    override fun initViews() {
        // ready belongs to the fragment-scoped view model, so result_show is reported once per
        // result even when the view is rebuilt from the back stack.
        if (viewModel.ready) {
            viewModel.ready = false
            val statisticObj = SignInRewardHelper.toJson2(navArgs.faceFunc)
            val tab = if (viewModel.arg.faceFunc.type == 1) "1" else "6"
            val position = ImageProcessingFragment.statisticsPosition
            StatisticReporter.instance.reportAbTest(
                params = StatisticParams(
                    statisticObj = statisticObj, position = position, tab = tab,
                    operationCode = "result_show",
                )
            )
        }
        binding.toolbar.setNavigationOnClickListener { onBackButtonClick(it) }
        // The share menu is added only for face function type 1.
        if (viewModel.arg.faceFunc.type == 1) {
            binding.toolbar.inflateMenu(R.menu.menu_result_toolbar_share_2)
            binding.toolbar.setOnMenuItemClickListener { onShareMenuClick(it) }
        }
        binding.swipeTarget.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Idle and drag both return the layout manager to normal scale; a drag also hides
                // the scroll guide.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // 停止滑动，缩放到normalScale
                        linearLayoutManager.currentScale = MGridLayoutManager.normalScale
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // 开始拖动，取消缩放
                        linearLayoutManager.currentScale = MGridLayoutManager.normalScale
                        // 开始手动滑动，停止引导动画
                        hideScrollGuide()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy of 0 counts as downward, so the last visible row is checked.
                isScrollingDown = dy >= 0 // dy >= 0 视为向下滚动

                val scrollY = recyclerView.computeVerticalScrollOffset()
                // Example: scrollToPosition(0) lands at offset 0, which is under 10, so the first
                // onScrolled after the jump clears the flag and zoom control resumes.
                if (isAtTop && scrollY < 10) {
                    isAtTop = false
                }
                // 更新返回顶部按钮的显示状态
                updateBackToTop()

                // 如果当前不是在顶部，则进行缩放比例控制
                if (!isAtTop && recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // 获取可视区域最下面一个item的位置
                    val lastVisiblePosition = if (isScrollingDown) {
                        linearLayoutManager.findLastVisibleItemPosition()
                    } else {
                        // 向上滚动时，判断第一个可见的item
                        linearLayoutManager.findFirstVisibleItemPosition()
                    }
                    val bannerAdViewHolder =
                        recyclerView.findViewHolderForAdapterPosition(
                            lastVisiblePosition
                        )
                    if (bannerAdViewHolder is BannerAdViewHolder) {
                        AppLog.instance.logDebug(TAG, "bannerAdViewHolder.itemView.height = ${bannerAdViewHolder.itemView.height}")
                        // 判断最下面一个item是广告
                        if (bannerAdViewHolder.itemView.height > 10) {
                            // 广告可见时，切换为缩小的缩放比例
                            linearLayoutManager.currentScale = MGridLayoutManager.zoomedOutScale
                        }
                    }
                }
            }
        })
        binding.imgToTop.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                // The flag is set before the jump so the onScrolled it triggers does not apply the
                // zoomed-out scale.
                isAtTop = true
                linearLayoutManager.currentScale = MGridLayoutManager.normalScale
                binding.swipeTarget.scrollToPosition(0)
            }
        })
        // The scroll listeners above read this field only when events arrive, so creating it after
        // they are added is enough.
        linearLayoutManager = MLinearLayoutManager(requireContext())
        binding.swipeTarget.layoutManager = linearLayoutManager
        adapter = ResultAnimalAdapter(
            requireContext(),
        )
        // The adapter is always told the user is VIP here.
        adapter.setVip(true)
        adapter.setOnVideoClickListener {
            reportResultClick()
        }
        // Code 4 opens the analysis page and 5 shares; other codes do nothing.
        adapter.setOnShareClickListener {
            when (it) {
                4 -> {
                    navigateToAnalysis()
                }

                5 -> {
                    shareResult()
                }
            }
        }
        adapter.setOnAgainClickListener {
            // Type 1 reopens the camera in mode 1, every other type in mode 2, with the original
            // face function and style.
            val cameraModel = if (viewModel.arg.faceFunc.type != 1) 2 else 1
            navigateToCamera(cameraModel, viewModel.arg.faceFunc, viewModel.arg.graphicsStyle)
        }
        // A1, B2 and C2 rows pass an action with a style, while B1 and C1 rows pass only an
        // action.
        adapter.setItemA1ClickListener {
            handleClickAction(it.first, it.second)
        }
        adapter.setItemB1ClickListener {
            handleClickAction(it, null)
        }
        adapter.setItemB2ClickListener {
            handleClickAction(it.first, it.second)
        }
        adapter.setItemC1ClickListener {
            handleClickAction(it, null)
        }
        adapter.setItemC2ClickListener {
            handleClickAction(it.first, it.second)
        }
        binding.swipeTarget.adapter = adapter
        binding.swipeTarget.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Example: the row at position 0 gets no gap, while the rows at positions 1, 2 and
                // on each get itemSpacing below them.
                val position = parent.getChildAdapterPosition(view)

                if (position == 0) {
                    // 第一个 item 不设置 margin
                    outRect.top = 0
                    outRect.bottom = 0
                } else {
                    // 其他 item 设置 margin
                    outRect.top = 0
                    outRect.bottom = itemSpacing
                }
            }
        })

        // lifecycleScope runs the launch inline until its first suspension, so the collector is
        // subscribed before the data request is made.
        dataJob = lifecycleScope.launch {
            // SourceDataCollector sorts the feed, inserts the ads and refreshes the adapter.
            viewModel.getInformationFlow().collect(SourceDataCollector(this@ResultAnimalFragment))
        }
        viewModel.getInformationFlowData()

        // Default handler for the pet area; playScrollGuide replaces it when a pet animation is
        // shown.
        binding.rlPet.setOnClickListener {
            onAnalysisButtonClick(it)
        }
        // 初始化手势检测器
        val gestureDetector = AnalyticsHelper.instance.createFlingDetector(requireContext()) {
            tapCount++
        }
        binding.swipeTarget.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(e)
                // Returning false leaves every touch with the list and its rows, so the detector
                // only watches.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing this fragment as owner ties the callback to the fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // Arguments are bound in onAttach, which runs before onCreateView, so viewModel.arg is
        // available to initView and the click handlers.
        viewModel.actionArg(navArgs)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment manager attaches the root.
        binding = FragmentResultAnimalBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // autoBack is static, so it is cleared to keep a pending return from reaching the next
        // instance.
        autoBack = false
        adapter.cancel()
        // Hands every row back to the adapter, so the players of rows still held are released.
        binding.swipeTarget.adapter = null
        // These jobs run in lifecycleScope, which outlives the view, and they touch binding, so
        // they are cancelled here.
        dataJob?.cancel()
        petsJob?.cancel()
        unlockJob?.cancel()
        unlockDialog?.dismiss()
        binding.pagViewPet.stop()
        binding.pagViewPet.freeCache()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Detaches the back handler so it no longer intercepts back presses.
        backPressedCallback.remove()
    }

    override fun onPause() {
        super.onPause()
        // 暂停正在播放的视频
        pauseVisibleHolders()
        // Page slide count is sent with source "3" only when at least one gesture was seen, then
        // reset.
        if (tapCount != 0) {
            AnalyticsHelper.instance.trackPageSlide(tapCount, "3")
            tapCount = 0
        }

        if (binding.pagViewPet.isPlaying) {
            binding.pagViewPet.pause()
        }

        // A pending automatic return is dropped when the page leaves the foreground.
        autoBackJob?.cancel()
    }

    /**
     * linearLayoutManager and binding must already be set here, which initViews and onCreateView
     * provide.
     */
    override fun onResume() {
        super.onResume()
        // 恢复应该播放的视频
        resumeVisibleHolders()

        val navController = findNavController()
        val currentDestination = navController.currentDestination
        val isNavGraphGuide =
            currentDestination?.parent?.id == R.id.nav_graph_guide
        if (isNavGraphGuide.not()) {
            unlockJob = lifecycleScope.launch {
                delay(3000) // 等待3秒
                // showUnlockDialog is set in onViewCreated when no local pet exists and cleared
                // before showing, so the dialog appears once per view model; outside the guide
                // graph only.
                if (viewModel.showUnlockDialog) {
                    viewModel.showUnlockDialog = false
                    unlockDialog = UnlockPetDialog.Builder(requireContext())
                        .setType(viewModel.pageIndex).setOnClickListener2 {
                            // The dialog's button leads to the pet picker for this result's style.
                            navigateToPetFragment(false)
                        }.build()
                    unlockDialog?.show()
                    AnalyticsHelper.instance.trackOperation(
                        _operationCode = "pet_get_show"
                    )
                }
            }
        }
        // Restarts the pet animation paused in onPause.
        if (binding.pagViewPet.isPlaying.not()) {
            binding.pagViewPet.play()
        }
    }

    /**
     * 遍历所有可见holder，暂停正在播放的视频
     */
    private fun pauseVisibleHolders() {
        // Both ends are NO_POSITION when no row is laid out, which returns early.
        val firstVisible = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisible = linearLayoutManager.findLastVisibleItemPosition()

        if (firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION) {
            return
        }

        // Each row type is handled in its own way: video rows release their player, B1 stops
        // auto-scrolling and C2 pauses its inner items.
        for (position in firstVisible..lastVisible) {
            val viewHolder =
                binding.swipeTarget.findViewHolderForAdapterPosition(position) ?: continue

            when (viewHolder) {
                is ResultAnimalAdapter.ResultViewHolder -> {
                    viewHolder.releasePlayer()
                }

                is A1ViewHolder -> {
                    viewHolder.releasePlayer()
                }

                is B1ViewHolder -> {
                    viewHolder.stopAutoScroll()
                }

                is B2ViewHolder -> {
                    viewHolder.releasePlayer()
                }

                is C2ViewHolder -> {
                    viewHolder.pauseVisibleItems()
                }
            }
        }
    }

    /**
     * 遍历所有可见holder，恢复应该播放的视频
     */
    private fun resumeVisibleHolders() {
        // Mirrors the pause pass: A1 and B2 get a new ExoPlayer because their old one was
        // released, ResultViewHolder restarts playback, B1 resumes auto-scrolling and C2 plays its
        // visible items.
        val firstVisible = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisible = linearLayoutManager.findLastVisibleItemPosition()

        if (firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION) {
            return
        }

        for (position in firstVisible..lastVisible) {
            val viewHolder =
                binding.swipeTarget.findViewHolderForAdapterPosition(position) ?: continue

            when (viewHolder) {
                is ResultAnimalAdapter.ResultViewHolder -> {
                    viewHolder.startPlayback()
                }

                is A1ViewHolder -> {
                    val exoPlayer = VideoCacheUtil.createExoPlayer(requireContext())
                    viewHolder.play(exoPlayer)
                }

                is B1ViewHolder -> {
                    viewHolder.ensureAutoScroll()
                }

                is B2ViewHolder -> {
                    val exoPlayer = VideoCacheUtil.createExoPlayer(requireContext())
                    viewHolder.play(exoPlayer)
                }

                is C2ViewHolder -> {
                    viewHolder.playVisibleItems()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any touch on layoutTouch cancels a pending automatic return; returning false leaves the
        // touch to be handled normally.
        binding.layoutTouch.setOnTouchListener { _: View, _: MotionEvent ->
            AppLog.instance.logDebug(TAG, "rootLayout touch")
            autoBackJob?.cancel()
            false
        }

        // For rabbit, cat, dog, bear and sheep the local pet info is read on IO and pageIndex set:
        // sheep 1, cat 2, dog 3, rabbit 4, bear 5, which is not the tab order navigateToSelectPet
        // uses. A pet found shows the floating animation; none found marks an automatic return and
        // the unlock dialog.
        petsJob = lifecycleScope.launch {
            when (navArgs.styleId) {
                "alpaca" -> {
                    binding.toolbar.setTitle(R.string.alpaca)
                }

                "rabbit" -> {
                    binding.toolbar.setTitle(R.string.rabbit)
                    val list = withContext(Dispatchers.IO) {
                        SourceHelper.getLocalPetInfo("Rabbit")
                    }
                    viewModel.pageIndex = 4
                    if (list.isNotEmpty()) {
                        playScrollGuide("suswindow_rabbit_bmp.pag")
                    } else {
                        withContext(Dispatchers.IO) {
                            autoBack = true
                        }
                        viewModel.showUnlockDialog = true
                    }
                }

                "racoon" -> {
                    binding.toolbar.setTitle(R.string.racoon)
                }

                "cat" -> {
                    binding.toolbar.setTitle(R.string.cat)
                    val list = withContext(Dispatchers.IO) {
                        SourceHelper.getLocalPetInfo("Cat")
                    }
                    viewModel.pageIndex = 2
                    if (list.isNotEmpty()) {
                        playScrollGuide("suswindow_cat_bmp.pag")
                    } else {
                        withContext(Dispatchers.IO) {
                            autoBack = true
                        }
                        viewModel.showUnlockDialog = true
                    }
                }

                "dog" -> {
                    val list = withContext(Dispatchers.IO) {
                        SourceHelper.getLocalPetInfo("Dog")
                    }
                    viewModel.pageIndex = 3
                    if (list.isNotEmpty()) {
                        playScrollGuide("suswindow_dog_bmp.pag")
                    } else {
                        withContext(Dispatchers.IO) {
                            autoBack = true
                        }
                        viewModel.showUnlockDialog = true
                    }
                }

                "bear" -> {
                    binding.toolbar.setTitle(R.string.bear)
                    val list = withContext(Dispatchers.IO) {
                        SourceHelper.getLocalPetInfo("Bear")
                    }
                    viewModel.pageIndex = 5
                    if (list.isNotEmpty()) {
                        playScrollGuide("suswindow_bear_bmp.pag")
                    } else {
                        withContext(Dispatchers.IO) {
                            autoBack = true
                        }
                        viewModel.showUnlockDialog = true
                    }
                }

                "lion" -> {
                    binding.toolbar.setTitle(R.string.lion)
                }

                "koala" -> {
                    binding.toolbar.setTitle(R.string.koala)
                }

                "panda" -> {
                    binding.toolbar.setTitle(R.string.panda)
                }

                "sheep" -> {
                    binding.toolbar.setTitle(R.string.sheep)
                    val list = withContext(Dispatchers.IO) {
                        SourceHelper.getLocalPetInfo("Sheep")
                    }
                    viewModel.pageIndex = 1
                    if (list.isNotEmpty()) {
                        playScrollGuide("suswindow_sheep_bmp.pag")
                    } else {
                        withContext(Dispatchers.IO) {
                            autoBack = true
                        }
                        viewModel.showUnlockDialog = true
                    }
                }

                "sloth" -> {
                    binding.toolbar.setTitle(R.string.sloth)
                }

                "raccoon" -> {
                    binding.toolbar.setTitle(R.string.racoon)
                }
            }
            // Runs after the branch above, so it sees an autoBack flag just set for a missing pet.
            scheduleAutoBack()
        }
        // In demo mode the stored demo camera flag is inverted and demo mode cleared, so each demo
        // run toggles it once.
        if (ImitateCameraFragment.demoMode) {
            // 关闭示例模式
            ImitateCameraFragment.demoMode = false
            // 切换示例相机标记
            SharedPrefsUtil.putBoolean2(
                "DEMO_CAMERA_FLAG",
                !SharedPrefsUtil.getBooleanWithDefault(
                    "DEMO_CAMERA_FLAG",
                    false
                )
            )
        }
        // Runs before the pet lookup finishes, so it only sees an autoBack value set before this
        // view was created.
        scheduleAutoBack()
    }

    /**
     * Reports tab "1" with no graphics style and "6" otherwise, and statisticObj "2" for an
     * automatic return and "1" for a manual one.
     */
    private fun onSystemBack(isAuto: Boolean) {
        AppLog.instance.logDebug(TAG, "onSystemBack")
        val isDefaultFaceFunction = if (viewModel.arg.graphicsStyle == null) "1" else "6"
        val statisticObj = if (isAuto) "2" else "1"
        StatisticReporter.instance.reportAbTest(
            params = StatisticParams(
                statisticObj = statisticObj,
                operationCode = "result_back",

                tab = isDefaultFaceFunction
            )
        )
        MainActivity.currentPage = 2
        val navController = findNavController()
        val currentDestination = navController.currentDestination
        val isNavGraphGuide =
            currentDestination?.parent?.id == R.id.nav_graph_guide
        // From the guide graph, back always leads into the home graph.
        if (isNavGraphGuide) {
            navController.navigate(R.id.action_to_homeViewPagerNavGraph)
        } else {
            // When flagG is set the screen simply navigates up and the flag is reset; otherwise
            // the camera is reopened.
            if (SettingsFlags.flagG.not()) {
                val backStack = navController.currentBackStack.value
                val cameraIndex = backStack.indexOfFirst {
                    it.destination.id == R.id.cameraFragment
                }
                if (cameraIndex >= 0) {
                    val entry = backStack[cameraIndex]
                    val level = entry.destination.arguments["level"]
                    if ((level?.defaultValue as? Int) == 1) {
                        // 如果CameraFragment的level是根，就直接退出到CameraFragment
                        navController.popBackStack(
                            destinationId = backStack[cameraIndex].destination.id,
                            inclusive = false // 不弹出 CameraFragment 本身，只弹出中间的 Fragment
                        )
                        return
                    }
                }
                // 返回到CameraFragment上面的页面
                var targetId: Int? = null
                // Finds the first camera, processing or result entry and targets the entry just
                // below it. Example: for stack [A, cameraFragment, imageProcessingFragment,
                // resultAnimalFragment] the target is A, so all three are popped and a new camera
                // is pushed.
                for ((index, entry) in navController.currentBackStack.value.withIndex()) {
                    AppLog.instance.logDebug(TAG, "backQueue = ${entry.destination}")
                    when (entry.destination.id) {
                        R.id.cameraFragment, R.id.imageProcessingFragment, R.id.imitateCameraFragment, R.id.resultAnimalFragment, R.id.resultInsStickerFragment -> {
                            if (index > 0) {
                                targetId = navController.currentBackStack.value[index - 1].destination.id
                            }
                            break // Stop searching once found
                        }
                    }
                }

                // 跳转到CameraFragment
                val bundle = Bundle().apply {
                    // The new camera opens at level 2, with function 1 when there is no graphics
                    // style and 2 otherwise.
                    putInt("level", 2)
                    putInt(
                        "function",
                        if (viewModel.arg.graphicsStyle == null) 1 else 2
                    )
                    putParcelable("faceFunction", viewModel.arg.faceFunc)
                    putSerializable("graphicsStyle", viewModel.arg.graphicsStyle)
                }

                // If the first match is at index 0 there is nothing below it, so the camera is
                // pushed without popping.
                if (targetId != null) {
                    navController.navigate(
                        R.id.cameraFragment, bundle, NavOptions.Builder().setPopUpTo(
                            targetId,
                            false // 不要包含 targetId，只移除其上方的 fragment
                        ).build()
                    )
                } else {
                    // 如果没有更高级的Fragment，直接navigate到CameraFragment
                    navController.navigate(
                        R.id.cameraFragment, bundle
                    )
                }
            } else {
                findNavController().navigateUp()
                SettingsFlags.flagG = false
            }
        }
    }

    /**
     * Records "4" as the pet page source before going to the pet picker.
     */
    private fun onPetButtonClick(view: View) {
        PetFragment.setPageSource("4")
        navigateToPetFragment(false)
    }

    private fun onBackButtonClick(v: View) {
        navigateBack()
    }

    /**
     * Returns true for every item, so menu clicks are always treated as handled.
     */
    private fun onShareMenuClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.share -> {
                shareResult()
            }
        }
        return true
    }

    private fun onAnalysisButtonClick(view: View) {
        onTipDismissed()
    }

    /**
     * These fields are static and shared by every instance: autoBack is set by the pet lookup,
     * consumed by scheduleAutoBack and cleared in onDestroyView, while level is written from
     * pageIndex just before a back navigation.
     */
    companion object {

        private const val TAG = "ResultAnimalFragment"

        // 引导页结果是否需要自动返回
        var autoBack = false

        /**
         * 返回时记录的结果页 pageIndex
         */
        var level = 1
    }
}
