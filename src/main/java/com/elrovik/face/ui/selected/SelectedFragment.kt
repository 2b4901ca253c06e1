/*
 * Shows a vertically scrolling feed and routes taps on its rows to the camera, image processing or
 * home tabs. The feed's first entry stays fixed, while the rest is replaced each time the view
 * model's flow emits: the new items are sorted and, for users without active VIP, interleaved with
 * ads. onViewCreated wires the list, scroll effects and two flow collectors, then asks for an
 * interstitial. onResume asks again, refreshes the VIP icon and restarts media in visible rows,
 * and onPause releases that media and reports the drag count. Interstitial handling reads and
 * resets shared flags such as HomeViewPagerFragment.savedPosition and
 * SettingsFlags.homeInterstitialAdFlag, and companion flags carry the second-interstitial request
 * and the VIP banner dismissal across instances.
 */
package com.elrovik.face.ui.selected

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import tasks.AdConfig
import analytics.StatisticParams
import analytics.StatisticReporter
import coil.load
import com.elrovik.face.databinding.FragmentSelectedBinding
import com.elrovik.face.lib.ad.AdManager
import com.elrovik.face.lib.ad.AdTag
import com.elrovik.face.lib.ad.usercase.InterstitialAds
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.ui.FaceFunction
import com.elrovik.face.ui.GraphicsStyle
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.ui.MainActivityViewModel
import com.elrovik.face.ui.base.Check2ExitFragment
import com.elrovik.face.ui.camera.CameraFragment
import com.elrovik.face.ui.home.HomeViewPagerFragment
import com.elrovik.face.ui.informationflow.A1ViewHolder
import com.elrovik.face.ui.informationflow.B1ViewHolder
import com.elrovik.face.ui.informationflow.B2ViewHolder
import com.elrovik.face.ui.informationflow.BannerAdViewHolder
import com.elrovik.face.ui.informationflow.BaseItem
import com.elrovik.face.ui.informationflow.C2ViewHolder
import com.elrovik.face.ui.informationflow.InformationFlowManager
import com.elrovik.face.ui.view.MLinearLayoutManager
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AnalyticsHelper
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.CommonUtil
import com.elrovik.face.utils.PrivilegeManager
import com.elrovik.face.utils.SettingsFlags
import com.elrovik.face.utils.SharedPrefsUtil
import com.elrovik.face.utils.SubscribeUtil
import com.elrovik.face.utils.TimeUtil
import com.elrovik.face.utils.VideoCacheUtil
import com.animalface.camera.R
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.AdData
import coil.transform.RoundedCornersTransformation
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SelectedFragment : Check2ExitFragment() {

    /**
     * Shared with the activity; used to emit action 1 and to deliver head-image refresh signals.
     */
    private val mainViewModel by activityViewModels<MainActivityViewModel>()
    /**
     * Scoped to this fragment, so its items list and loaded flag outlive a recreated view.
     */
    private val selectedViewModel by viewModels<SelectedViewModel>()

    private lateinit var binding: FragmentSelectedBinding
    private lateinit var adapter: SelectedAdapter
    private var pauseJob: Job? = null
    /**
     * Both jobs run in the fragment's lifecycleScope rather than the view's, so onDestroyView
     * cancels them by hand.
     */
    private var sourceDataJob: Job? = null
    private var headImageJob: Job? = null
    private lateinit var linearLayoutManager: MLinearLayoutManager
    /**
     * Set when the to-top button jumps back, and cleared once the scroll offset falls under 10 px;
     * while set, a fling past a banner ad does not zoom out.
     */
    private var atTop = false
    /**
     * Picks which edge row is checked for a banner ad during a fling; a delta of zero counts as
     * down.
     */
    private var scrollingDown = true
    // 是否已订阅
    private var isSubscribed = false
    /**
     * Set by checkInterAdOnViewCreated so the onResume that follows view creation skips
     * checkInterAd instead of running the same checks twice.
     */
    private var interAdOnViewCreatedFlag: Boolean = false
    /**
     * Guards doAfterAdHome: reset to false just before an interstitial is shown, then set by the
     * first ad callback and by onDestroyView, so post-ad routing runs at most once and never after
     * the view is gone.
     */
    private var destroyed = false


    /**
     * checkInterAd runs before isSubscribed is refreshed, and media restarts only for rows
     * currently on screen.
     */
    override fun onResume() {
        super.onResume()
        AppLog.instance.logDebug(TAG, "onResume")
        updateVipVisibility()
        checkInterAd()
        isSubscribed = SubscribeUtil.instance.isSubscribed("2")
        resumeVisibleHolders()

        checkSecondInterAd()
    }

    private fun updateVipVisibility() {
        if (PrivilegeManager.isVipActive()) {
            binding.imgVip.visibility = View.GONE
        } else {
            binding.imgVip.visibility = View.VISIBLE
        }
    }

    /**
     * Runs only after setInterAd3Flag(true); the flag is consumed at once, so each request leads
     * to one attempt. Uses ad source "3" and the "_return" container, and every terminal outcome
     * (load failure, close, show failure, state 1001) ends in onAdFinished.
     */
    private fun checkSecondInterAd() {
        AppLog.instance.logDebug(TAG, "checkInterAd2 interAd2Flag=${interAd2Flag}")
        if (interAd2Flag) {
            interAd2Flag = false
            InterstitialAds.setAdSource("3")
            InterstitialAds.show(
                requireActivity(),
                527,
                TFManager.instance.findTask(AdConfig::class.java).getConfig("ad_config").adPosition(),
                createAdContainer("_return"),
                false,
                object : AdManager.AdLoadDataListener() {
                    override fun onAdLoadFail(adParam: AdSdkParam?, errorCode: Int, errorMsg: String?) {
                        AppLog.instance.logDebug(TAG, "onAdLoadFail")
                        onAdFinished()
                    }
                },
                object : AdData.LoggingAdEventListener() {
                    override fun onAdSkip2(adData: AdData) {
                        AppLog.instance.logDebug(TAG, "onAdSkip")
                    }

                    override fun onAdClosed2(adData: AdData?) {
                        AppLog.instance.logDebug(TAG, "onAdClosed")
                        onAdFinished()
                    }

                    override fun onAdClicked2(adData: AdData) {}
                    override fun onAdShowFail2(adData: AdData?) {
                        AppLog.instance.logDebug(TAG, "onAdShowFail")
                        onAdFinished()
                    }

                    override fun onEarnedReward2(adData: AdData) {}
                    override fun onAdShowed2(adData: AdData) {}
                },
            ) { state: Int ->
                if (state == 1001) {
                    AppLog.instance.logDebug(TAG, "ad STATE_DISABLE")
                    onAdFinished()
                }
            }
        }

    }

    private fun onAdFinished() {
        //广告结束后要做的事
    }

    /**
     * The cast requires the host activity to be MainActivity; the tag lets "_home" and "_return"
     * requests be told apart on the shared container.
     */
    private fun createAdContainer(tag: String) = (requireActivity() as MainActivity).getInterAdContainer().apply {
        this.tag = AdTag(tag)
    }

    /**
     * When onViewCreated already ran the check, the flag is cleared and nothing else happens.
     * Otherwise, with no pending home interstitial, savedPosition 2 is reset to 0 and the home
     * fragment moves to tab 2. The face-analysis index is reset and action 1 is emitted after 300
     * ms, and any other position reports home2_show. With a pending interstitial the flag is
     * cleared before showing, so it fires once.
     */
    private fun checkInterAd() {
        AppLog.instance.logDebug(
            TAG, "checkInterAd; SettingsFlags.homeInterstitialAdFlag=${SettingsFlags.homeInterstitialAdFlag} ;" +
                    " checkInterAdOnViewCreatedFlag=${interAdOnViewCreatedFlag}"
        )
        if (interAdOnViewCreatedFlag) {
            interAdOnViewCreatedFlag = false
        } else if (!SettingsFlags.homeInterstitialAdFlag) {
            if (HomeViewPagerFragment.savedPosition == 2) {
                HomeViewPagerFragment.savedPosition = 0
                selectHomePage()
            } else if (HomeViewPagerFragment.savedPosition == HomeViewPagerFragment.faceAnalyseTabIndex) {
                HomeViewPagerFragment.savedPosition = 0
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(300)
                    mainViewModel.emitAction(1)
                }
            } else {
                StatisticReporter.instance.reportAbTest(StatisticReporter.instance.newParams("home2_show"))
            }

        } else {
            SettingsFlags.homeInterstitialAdFlag = false
            showInterAd()
        }
    }

    /**
     * Same routing as checkInterAd, with three differences. It marks the next onResume to skip,
     * and it emits action 1 only when SHOW_LONG_TUTORIAL_FACE is false. It also leaves
     * homeInterstitialAdFlag set when showing, so a later checkInterAd clears it and reaches
     * showInterAd, where the loaded guard stops a second ad.
     */
    private fun checkInterAdOnViewCreated() {
        AppLog.instance.logDebug(
            TAG, "checkInterAdOnViewCreate " +
                    "SettingsFlags.homeInterstitialAdFlag=${SettingsFlags.homeInterstitialAdFlag}"
        )
        interAdOnViewCreatedFlag = true
        if (!SettingsFlags.homeInterstitialAdFlag) {
            if (HomeViewPagerFragment.savedPosition == 2) {
                HomeViewPagerFragment.savedPosition = 0
                selectHomePage()
            } else if (HomeViewPagerFragment.savedPosition == HomeViewPagerFragment.faceAnalyseTabIndex) {
                HomeViewPagerFragment.savedPosition = 0
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(300)
                    if (!SharedPrefsUtil.getBooleanWithDefault(
                            "SHOW_LONG_TUTORIAL_FACE",
                            false
                        )
                    ) {
                        mainViewModel.emitAction(1)
                    }
                }
            }
        } else {
            showInterAd()
        }
    }

    /**
     * selectedViewModel.loaded limits this to one interstitial per view model. The ad source
     * follows savedPosition: 2 gives "2", the face-analysis index gives "4", anything else "3".
     */
    private fun showInterAd() {
        if (!selectedViewModel.loaded) {
            selectedViewModel.loaded = true
            if (HomeViewPagerFragment.savedPosition == 2) {
                InterstitialAds.setAdSource("2")
            } else if (HomeViewPagerFragment.savedPosition == HomeViewPagerFragment.faceAnalyseTabIndex) {
                InterstitialAds.setAdSource("4")
            } else {
                InterstitialAds.setAdSource("3")
            }
            // Re-arms the once-only guard in doAfterAdHome for this ad.
            destroyed = false
            // Load failure, close, show failure and state 1001 from the trailing callback all end
            // in doAfterAdHome; skip, click, reward and shown events only log or do nothing.
            InterstitialAds.show(
                requireActivity(),
                527,
                TFManager.instance.findTask(AdConfig::class.java).getConfig("ad_config").adPlacement(),
                createAdContainer("_home"),
                false,
                object : AdManager.AdLoadDataListener() {
                    override fun onAdLoadFail(adParam: AdSdkParam?, errorCode: Int, errorMsg: String?) {
                        AppLog.instance.logDebug(TAG, "onAdLoadFail")
                        doAfterAdHome()
                    }
                },
                object : AdData.LoggingAdEventListener() {
                    override fun onAdSkip2(adData: AdData) {
                        AppLog.instance.logDebug(TAG, "onAdSkip")
                    }

                    override fun onAdClosed2(adData: AdData?) {
                        AppLog.instance.logDebug(TAG, "onAdClosed")
                        doAfterAdHome()
                    }

                    override fun onAdClicked2(adData: AdData) {}
                    override fun onAdShowFail2(adData: AdData?) {
                        AppLog.instance.logDebug(TAG, "onAdShowFail")
                        doAfterAdHome()
                    }

                    override fun onEarnedReward2(adData: AdData) {}
                    override fun onAdShowed2(adData: AdData) {}
                },
            ) { state: Int ->
                if (state == 1001) {
                    AppLog.instance.logDebug(TAG, "ad STATE_DISABLE")
                    doAfterAdHome()
                }
            }
        }
    }

    /**
     * Several callbacks can arrive for one ad, so the destroyed check lets only the first act, and
     * none after the view is destroyed. savedPosition is read at that moment: 2 resets it to 0 and
     * moves the home fragment to tab 2, and 0 reports home2_show. The face-analysis index resets
     * it and emits action 1 without the 300 ms delay used elsewhere. Other values do nothing.
     */
    private fun doAfterAdHome() {
        AppLog.instance.logDebug("MainActivityViewModel", "插屏关闭")
        if (!destroyed) {
            destroyed = true
            val position = HomeViewPagerFragment.savedPosition
            if (position == 2) {
                HomeViewPagerFragment.savedPosition = 0
                selectHomePage()
            } else if (position == 0) {
                // 首页跳出广告
                StatisticReporter.instance.reportAbTest(StatisticReporter.instance.newParams("home2_show"))
            } else if (position == HomeViewPagerFragment.faceAnalyseTabIndex) {
                HomeViewPagerFragment.savedPosition = 0
                lifecycleScope.launch(Dispatchers.Main) {
                    mainViewModel.emitAction(1)
                }
            }
        }
    }

    /**
     * The safe call skips the switch when no home fragment is found.
     */
    private fun selectHomePage() {
        (requireActivity() as MainActivity).findHomeFragment()
            ?.setTabPosition(2, false)
    }

    /**
     * Any first visible position above 0 shows the to-top button and hides the header and the VIP
     * banner. At position 0 the header returns. The banner comes back only if isSubscribed is set,
     * the stored home_vip_toSub date equals today (today is also the default), the banner was not
     * dismissed and VIP is not active. This branch never hides the banner.
     */
    private fun updateScrollToTopButton() {
        val topVisible = this.linearLayoutManager.findFirstVisibleItemPosition()
        if (topVisible > 0) {
            binding.imgToTop.visibility = View.VISIBLE
            binding.conVipToSub.visibility = View.GONE
            binding.layoutTop.visibility = View.GONE
        } else {
            binding.imgToTop.visibility = View.GONE
            binding.layoutTop.visibility = View.VISIBLE
            if (isSubscribed) {
                val today = getTodayString()
                val toSub = SharedPrefsUtil.getStringWithDefault("home_vip_toSub", today)
                if (today == toSub && vipBannerVisible && !PrivilegeManager.isVipActive()) {
                    binding.conVipToSub.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Only rows between the first and last visible positions are touched; NO_POSITION on either
     * end, as with an empty or not yet laid out list, skips the loop. Video rows release their
     * players, the B1 row stops auto-scrolling and the C2 row pauses its own visible items.
     */
    private fun pauseVisibleHolders() {
        val firstVisible = this.linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisible = this.linearLayoutManager.findLastVisibleItemPosition()
        if (firstVisible != RecyclerView.NO_POSITION && lastVisible != RecyclerView.NO_POSITION) {
            for (i in firstVisible..lastVisible) {
                // findViewHolderForAdapterPosition returns null for a position with no attached
                // holder; null matches no branch and is skipped.
                when (val holder = binding.recyclerView.findViewHolderForAdapterPosition(i)) {
                    is SelectedAdapter.TopViewHolder -> holder.release()
                    is A1ViewHolder -> holder.releasePlayer()
                    is B2ViewHolder -> holder.releasePlayer()
                    is B1ViewHolder -> holder.stopAutoScroll()
                    is C2ViewHolder -> holder.pauseVisibleItems()
                }
            }
        }
    }

    /**
     * Mirror of pauseVisibleHolders: on every resume each video row is handed a new player created
     * by VideoCacheUtil.
     */
    private fun resumeVisibleHolders() {
        val firstVisible = this.linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisible = this.linearLayoutManager.findLastVisibleItemPosition()
        if (firstVisible != RecyclerView.NO_POSITION && lastVisible != RecyclerView.NO_POSITION) {
            for (i in firstVisible..lastVisible) {
                when (val holder = binding.recyclerView.findViewHolderForAdapterPosition(i)) {
                    is SelectedAdapter.TopViewHolder -> holder.play(VideoCacheUtil.createExoPlayer(requireContext()))
                    is A1ViewHolder -> holder.play(VideoCacheUtil.createExoPlayer(requireContext()))
                    is B2ViewHolder -> holder.play(VideoCacheUtil.createExoPlayer(requireContext()))
                    is B1ViewHolder -> holder.ensureAutoScroll()
                    is C2ViewHolder -> holder.playVisibleItems()
                }
            }
        }
    }

    // 开启订阅页面
    private fun openSubscribe() {
        val mainActivity = requireActivity() as MainActivity
        mainActivity.navigateSubScene(
            scene = "2",
            lifecycleScope = this.lifecycleScope,
            lifecycle = this.lifecycle
        )
    }

    /**
     * Builds year-month-day without zero padding; Calendar.MONTH counts from 0, hence the +1. The
     * string is only compared for equality with the stored home_vip_toSub value, so its format
     * must match what was written.
     */
    private fun getTodayString(): String {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return "$year-$month-$day"
    }

    /**
     * The drag count is reported only when non-zero and then reset, so each report covers the
     * drags since the previous pause.
     */
    override fun onPause() {
        super.onPause()
        this.pauseJob?.cancel()
        pauseVisibleHolders()
        if (dragCount > 0) {
            AnalyticsHelper.instance.trackPageSlide(dragCount, "1")
            dragCount = 0
        }
    }

    /**
     * binding is lateinit and first assigned here, so nothing that touches it may run earlier,
     * including from onCreate.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSelectedBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Setting destroyed stops late ad callbacks from routing or touching this view. The adapter
     * and both collectors are cancelled before super, and the next onViewCreated starts fresh
     * ones.
     */
    override fun onDestroyView() {
        destroyed = true
        this.adapter.cancel()
        this.sourceDataJob?.cancel()
        this.headImageJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLog.instance.logDebug(TAG, "onViewCreated")

        // The banner is shown only when subscription state for "2" is set, today matches the
        // stored home_vip_toSub date, VIP is inactive and the banner was not dismissed in this
        // process. Writing today's date here fixes the first day it appears. Later that day it
        // shows again. From the next day on the stored date no longer matches and the banner stays
        // hidden, because this write happens only on a match.
        if (SubscribeUtil.instance.isSubscribed("2")) {
            val today = getTodayString()
            val toSub = SharedPrefsUtil.getStringWithDefault("home_vip_toSub", today)
            if (today == toSub && !PrivilegeManager.isVipActive() && vipBannerVisible) {
                binding.conVipToSub.setOnClickListener {
                    openSubscribe()
                }
                binding.ivVipClose.setOnClickListener {
                    // Writes the companion flag, so the dismissal holds for every instance of this
                    // fragment until the process ends.
                    vipBannerVisible = false
                    binding.conVipToSub.visibility = View.GONE
                }
                binding.conVipToSub.visibility = View.VISIBLE
                SharedPrefsUtil.putString2("home_vip_toSub", getTodayString())
            } else {
                binding.conVipToSub.visibility = View.GONE
            }
        } else {
            binding.conVipToSub.visibility = View.GONE
        }

        // Marking atTop first keeps the zoom-out check in onScrolled from firing during this jump.
        // The scale is reset, the list jumps to 0 and the information flow is fetched again. The
        // header also replaces the button at once, without waiting for a scroll event.
        this.binding.imgToTop.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                this@SelectedFragment.atTop = true
                this@SelectedFragment.linearLayoutManager.currentScale =
                    MLinearLayoutManager.normalScale
                this@SelectedFragment.binding.recyclerView.scrollToPosition(0)
                lifecycleScope.launch {
                    selectedViewModel.fetchInformationFlow()
                }
                this@SelectedFragment.binding.imgToTop.visibility = View.GONE
                this@SelectedFragment.binding.layoutTop.visibility = View.VISIBLE
            }
        })
        // Must be assigned before any scroll callback or pause/resume path reads it through
        // lateinit.
        this.linearLayoutManager = MLinearLayoutManager(requireContext())
        this.binding.recyclerView.layoutManager = this.linearLayoutManager
        this.adapter = SelectedAdapter(requireContext())
        // A1, B2 and C2 rows report an action with a style prefix; B1 and C1 report only an
        // action, so the prefix stays null.
        this.adapter.setItemA1ClickListener { (action, stylePrefix) ->
            handleClickAction(action, stylePrefix)
        }
        this.adapter.setItemB1ClickListener { index ->
            handleClickAction(index)
        }
        this.adapter.setItemB2ClickListener { (action, stylePrefix) ->
            handleClickAction(action, stylePrefix)
        }
        this.adapter.setItemC1ClickListener {
            handleClickAction(it)
        }
        this.adapter.setItemC2ClickListener {
            handleClickAction(it.first, it.second)
        }
        // Actions 5 and 1 report different events but both open FaceFunction(1, "") with createNew
        // false, so an existing portrait goes straight to image processing. Action 6 opens the
        // camera with FaceFunction(-1, ""). Other actions are ignored.
        this.adapter.setOnItemClickListener { action ->
            when (action) {
                5 -> {
                    StatisticReporter.instance.newParams("banner_click")
                        .let {
                            StatisticReporter.instance.reportAbTest(it)
                        }
                    openFunction(FaceFunction(1, ""), false)
                }

                1 -> {
                    StatisticReporter.instance.reportAbTest(
                        StatisticParams(
                            operationCode = "function2_click",
                            tab = "1"
                        )
                    )
                    openFunction(FaceFunction(1, ""), false)
                }

                6 -> {
                    StatisticReporter.instance.reportAbTest(
                        StatisticParams(
                            operationCode = "photo_setting_click",
                            tab = "2"
                        )
                    )
                    navigateByAction(4, FaceFunction(-1, ""))
                }
            }
        }
        // The adapter receives the view model's own list; the source collector below mutates that
        // list and calls setData again.
        this.adapter.setData(this.selectedViewModel.items)
        this.binding.recyclerView.adapter = this.adapter
        // Every row gets itemBottomOffset (32 dp) below it and nothing above.
        this.binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.top = 0
                outRect.bottom = itemBottomOffset
            }
        })
        this.binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                this@SelectedFragment.scrollingDown = dy >= 0
                val offset = recyclerView.computeVerticalScrollOffset()
                if (this@SelectedFragment.atTop && offset < 10) {
                    this@SelectedFragment.atTop = false
                }
                updateScrollToTopButton()
                // Fades the top background over fadeDistance (620 dp); an offset of 310 dp gives
                // alpha 0.5. While alpha is not negative the image also moves up by the offset, so
                // it scrolls with the list. Past fadeDistance alpha is clamped to 0 and the
                // translation keeps its last value.
                var alpha = 1f - offset.toFloat() / this@SelectedFragment.fadeDistance
                if (alpha < 0f) alpha = 0f else binding.imgBgTop.translationY = -offset.toFloat()
                this@SelectedFragment.binding.imgBgTop.alpha = alpha
                // Only during a fling that is not the to-top jump, the row at the leading edge is
                // checked: the last visible one when moving down, the first when moving up. A
                // banner ad row taller than 10 px switches the layout manager to zoomedOutScale.
                if (!this@SelectedFragment.atTop && recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    val idx = if (this@SelectedFragment.scrollingDown) linearLayoutManager.findLastVisibleItemPosition() else
                        linearLayoutManager.findFirstVisibleItemPosition()
                    val vh = recyclerView.findViewHolderForAdapterPosition(idx)
                    if (vh is BannerAdViewHolder && vh.itemView.height > 10) {
                        this@SelectedFragment.linearLayoutManager.currentScale =
                            MLinearLayoutManager.zoomedOutScale
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Dragging and idle both restore normalScale, so the zoomed-out scale lasts at
                // most until the fling settles or the user touches the list.
                when (newState) {
                    // Each drag start adds to the slide count reported in onPause and hides the
                    // scroll guide.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        //正在被外部拖拽,一般为用户正在用手指滚动
                        dragCount++
                        this@SelectedFragment.linearLayoutManager.currentScale =
                            MLinearLayoutManager.normalScale
                        hideScrollGuide()
                    }

                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        //自动滚动开始
                    }

                    RecyclerView.SCROLL_STATE_IDLE -> this@SelectedFragment.linearLayoutManager.currentScale =
                        MLinearLayoutManager.normalScale
                }

            }
        })
        // Reloads the portrait whenever the activity's refreshFlow emits 1; other values are
        // ignored.
        this@SelectedFragment.headImageJob = lifecycleScope.launch {
            mainViewModel.refreshFlow
                .collect(object : FlowCollector<Int> {
                    override suspend fun emit(userChanged: Int) {
                        if (userChanged == 1) {
                            loadHeadImage()
                        }
                    }
                })
        }
        isInitialized = true
        // Runs before onResume, so interAdOnViewCreatedFlag is already set when the following
        // onResume checks it.
        this@SelectedFragment.checkInterAdOnViewCreated()

        binding.imgSettings.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                (requireActivity() as MainActivity).findHomeFragment()?.navigateToDefaultDirections()
            }
        })
        binding.imgVip.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                (requireActivity() as MainActivity).findHomeFragment()?.reportVipClick()
            }
        })
        binding.imgHead.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                // Same target as the adapter's action 6: camera with action 4 and FaceFunction(-1,
                // "").
                navigateByAction(4, FaceFunction(-1, ""))
            }
        })
        loadHeadImage()

        // Launched before loadInformationFlowData is called below, so the collector is already
        // running when the load is requested.
        this@SelectedFragment.sourceDataJob = lifecycleScope.launch {
            selectedViewModel.getFlow()
                .collect(object : FlowCollector<List<BaseItem>?> {
                    override suspend fun emit(sourceData: List<BaseItem>?) {
                        AppLog.instance.logDebug(TAG, "collect SourceData")
                        // subList(1, size) is a view of the view model's list, so clearing it
                        // removes everything but the first item from the backing list. The list
                        // must hold at least that one item, or subList throws.
                        val subList = this@SelectedFragment.selectedViewModel.items.subList(
                            1,
                            this@SelectedFragment.selectedViewModel.items.size
                        )
                        subList.clear()
                        // A null emission leaves only the first item. Otherwise the data is
                        // sorted, ads are inserted for users without active VIP, and the result is
                        // appended after the first item.
                        sourceData?.let {
                            val newData = InformationFlowManager.customSortData(sourceData).let {
                                if (!PrivilegeManager.isVipActive()) {
                                    InformationFlowManager.insertAdData(it)
                                } else {
                                    it
                                }
                            }
                            this@SelectedFragment.selectedViewModel.items.addAll(newData)
                        }
                        this@SelectedFragment.adapter.setData(this@SelectedFragment.selectedViewModel.items)
                        this@SelectedFragment.adapter.notifyDataSetChanged()
                        // The guide is offered only when items exist beyond the first one;
                        // showScrollGuide itself limits it to one showing.
                        if (this@SelectedFragment.selectedViewModel.items.size > 1){
                            showScrollGuide()
                        }
                    }
                })
        }
        this@SelectedFragment.selectedViewModel.loadInformationFlowData()
    }

    /**
     * Falls back to default_head when CommonUtil.getPortraitFile returns null; both paths round
     * the corners by 20 dp converted to pixels.
     */
    private fun loadHeadImage() {
        val file = CommonUtil.getPortraitFile()
        if (file == null) {
            binding.imgHead.load(R.drawable.default_head) {
                transformations(RoundedCornersTransformation(AppUtil.dpToPxInt(20f).toFloat()))
            }
        } else {
            binding.imgHead.load(file) {
                transformations(RoundedCornersTransformation(AppUtil.dpToPxInt(20f).toFloat()))
            }
        }
    }

    /**
     * Code 1 opens the face-analysis tab, and 2 calls openFunction with FaceFunction(1, "") and
     * createNew true. Code 3 sets camera mode 5 with FaceFunction(9, prefix) and then moves to
     * home tab 2. Code 5 calls openFunction with FaceFunction(6, "auto"), 6 picks a pet tab from
     * the prefix and 7 opens the wallpaper tab. Other codes, including 4, do nothing.
     */
    private fun handleClickAction(index: Int, prefix: String? = null) {
        AppLog.instance.logDebug(TAG, "handleClickAction; action=${index} filterStyle=${prefix}")
        when (index) {
            1 -> {
                // 我像...
                openLookPage()
            }

            2 -> {
                openFunction(FaceFunction(1, ""))
            }

            3 -> {
                // The camera settings are static on CameraFragment and are set before the tab
                // switch; a null prefix becomes "1".
                CameraFragment.cameraMode = 5
                CameraFragment.faceFunction = FaceFunction(9, prefix ?: "1")
                selectHomePage()
            }

            5 -> {
                openFunction(FaceFunction(6, "auto"))
            }

            6 -> {
                // 宠物类型
                selectAnimalType(prefix)
            }

            7 -> {
                openHomeTab()
            }
        }
    }

    private fun navigateToTutorial() {
        findNavController().navigate(SelectedFragmentDirections.toQAnimalFragment())
    }

    /**
     * isModelPhoto is true whenever the file name contains "model_" anywhere; only the file URI is
     * passed, never an image URL.
     */
    private fun navigateToImage(
        file: File,
        faceFunction: FaceFunction,
        graphicsStyle: GraphicsStyle?
    ) {
        val uri = Uri.fromFile(file)
        val hasPrefix = file.name.contains("model_")
        val directions = SelectedFragmentDirections.toImageProcessingFragment(
            fileUri = uri,
            imgUrl = null,
            faceFunction = faceFunction,
            graphicsStyle = graphicsStyle,
            isModelPhoto = hasPrefix
        )
        findNavController().navigate(directions)
    }

    /**
     * Only action 4 navigates here, to the camera with level 2 and function 4. Every other action
     * goes to the home fragment's applyFaceConfig as selectedId and is dropped when no home
     * fragment is found.
     */
    private fun navigateByAction(action: Int, faceFunction: FaceFunction, graphicsStyle: GraphicsStyle? = null) {
        if (action == 4) {
            val directions = SelectedFragmentDirections.toCameraFragment(
                level = 2,
                function = action,
                faceFunction = faceFunction,
                graphicsStyle = graphicsStyle,
            )
            findNavController().navigate(directions)
        } else {
            (requireActivity() as MainActivity).findHomeFragment()
                ?.applyFaceConfig(
                    selectedId = action,
                    function = faceFunction,
                    style = graphicsStyle
                )
        }
    }

    /**
     * When TimeUtil.isDisabledFlag() is true, the function is replaced by a copy with 1 and "" as
     * its first two values and no style is used. Otherwise a style is looked up only for
     * TYPE_ANIMAL_2 with a non-null style; finding one selects action 2, else action 1. With
     * createNew false an existing portrait skips that and opens image processing. For example,
     * adapter action 5 with the flag set and a stored portrait calls navigateToImage with the copy
     * and a null style.
     */
    private fun openFunction(faceFunction: FaceFunction, createNew: Boolean = true) {
        var convertedFaceFunction: FaceFunction? = null
        val graphicsStyle = if (TimeUtil.isDisabledFlag()) {
            convertedFaceFunction = faceFunction.copy(1, "")
            null
        } else {
            if (faceFunction.type == FaceFunction.TYPE_ANIMAL_2 && faceFunction.style != null) {
                GraphicsStyle.findByDes(faceFunction.style)
            } else null
        }
        val place = convertedFaceFunction ?: faceFunction
        if (createNew) {
            navigateByAction(
                action = if (graphicsStyle != null) 2 else 1,
                faceFunction = place,
                graphicsStyle = graphicsStyle
            )
        } else {
            val portraitFile = CommonUtil.getPortraitFile()
            if (portraitFile == null) {
                navigateByAction(
                    action = if (graphicsStyle != null) 2 else 1,
                    faceFunction = place,
                    graphicsStyle = graphicsStyle
                )
            } else {
                navigateToImage(portraitFile, place, graphicsStyle)
            }
        }
    }

    /**
     * The launch is dispatched through Dispatchers.Main rather than run inline, so the tab switch
     * below happens before action 1 is emitted.
     */
    private fun openLookPage() {
        lifecycleScope.launch(Dispatchers.Main) {
            mainViewModel.emitAction(1)
        }
        (requireActivity() as MainActivity).findHomeFragment()
            ?.setTabPosition(HomeViewPagerFragment.faceAnalyseTabIndex)
    }

    /**
     * Unknown or null prefixes pass -1 to switchToPetTab.
     */
    private fun selectAnimalType(prefix: String?) {
        val index = when (prefix) {
            "rabbit" -> 0
            "cat" -> 1
            "dog" -> 2
            "sheep" -> 3
            "bear" -> 4
            else -> -1
        }
        (requireActivity() as MainActivity).findHomeFragment()
            ?.switchToPetTab(index)
    }

    private fun openHomeTab() {
        (requireActivity() as MainActivity).findHomeFragment()
            ?.setTabPosition(HomeViewPagerFragment.wallpaperTabIndex)
    }

    /**
     * Counts drag starts and is reset after each report in onPause.
     */
    private var dragCount = 0
    /**
     * Converted to pixels once, when the fragment is constructed.
     */
    private var fadeDistance = AppUtil.dpToPxInt(620f).toFloat()
    private var itemBottomOffset = AppUtil.dpToPxInt(32f)


    /**
     * The tutorial is opened only when SHOW_LONG_TUTORIAL_ANIMAL is true and the parent fragment
     * manager holds no qAnimalFragment, so it is not opened while one is already present.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.instance.logDebug(TAG, "onCreate")
        if (SharedPrefsUtil.getBooleanWithDefault("SHOW_LONG_TUTORIAL_ANIMAL", false)) {
            val qAnimalFragment = parentFragmentManager.findFragmentById(R.id.qAnimalFragment)
            AppLog.instance.logDebug(TAG, "qAnimalFragment = $qAnimalFragment")
            if (qAnimalFragment == null) {
                navigateToTutorial()
            }
        }
    }

    private fun showScrollGuide() {
        // 滑动引导只显示一次
        val needGuide = SharedPrefsUtil.getBooleanWithDefault("SCROLL_GUIDE_SELECTED", true)
        if (needGuide) {
            SharedPrefsUtil.putBoolean2("SCROLL_GUIDE_SELECTED", false)
            binding.layoutScrollGuide.visibility = View.VISIBLE
            binding.pagViewScrollGuide.setPath("assets://scroll_guide.pag")
            binding.pagViewScrollGuide.setRepeatCount(-1)
            binding.pagViewScrollGuide.play()
        }
    }

    /**
     * Stops playback and frees its cache only while the guide is visible, so later drags do no
     * extra work.
     */
    private fun hideScrollGuide() {
        if (binding.layoutScrollGuide.visibility == View.VISIBLE) {
            binding.pagViewScrollGuide.stop()
            binding.pagViewScrollGuide.freeCache()
            binding.layoutScrollGuide.visibility = View.GONE
        }
    }

    companion object {
        private const val TAG = "SelectedFragment"

        // 是否初始化
        private var isInitialized = false
        private var pendingInterAdFlag = false
        private var interAdFlag = false
        fun isInterAdFlag() = interAdFlag

        fun setInterAd2Flag(flag: Boolean) {
            pendingInterAdFlag = flag
        }

        fun setInterAdFlag(flag: Boolean) {
            interAdFlag = flag
        }

        /**
         * Set through setInterAd3Flag and consumed by checkSecondInterAd on the next onResume;
         * being in the companion, it is shared by every instance.
         */
        private var interAd2Flag = false//第二次全屏广告的展示标志
        fun setInterAd3Flag(flag: Boolean) {
            interAd2Flag = flag
        }

        /**
         * Process-wide; cleared by the banner's close button and read by onViewCreated and
         * updateScrollToTopButton.
         */
        private var vipBannerVisible = true
    }
}
