/*
 * Shows a wallpaper pager with one page per item, built from a list passed in the fragment
 * arguments, and lets the user apply or download the current wallpaper. Each apply or download tap
 * first checks the media permission. It then reads a persisted click counter to choose between
 * acting at once, showing an interstitial ad first, or going through a subscription screen.
 * Progress is pushed into two MutableStateFlows, and collectors started in onViewScopeReady turn
 * their values into a loading dialog and toasts. Companion-held pending action and position let
 * onResume re-run ad-then-action, and actionInProgress keeps the ad callbacks from running an
 * action twice.
 */
package com.elrovik.face.ui.wallpaper

import android.Manifest
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.elrovik.face.data.mode.response.WallPaperEntity
import com.elrovik.face.databinding.FragmentChildWallOneBinding
import com.elrovik.face.lib.ad.AdManager
import com.elrovik.face.lib.ad.usercase.InterstitialAds
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.ui.PermissionsFragment
import com.elrovik.face.ui.base.BaseFragment
import com.elrovik.face.ui.result.vm.LoadStatus
import com.elrovik.face.utils.AnalyticsHelper
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.PrivilegeManager
import com.elrovik.face.utils.SharedPrefsUtil
import com.elrovik.face.utils.SubscribeUtil
import com.animalface.camera.R
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.AdData
import tasks.AdConfig
import java.io.InputStream
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperOneFragment : BaseFragment() {

    private lateinit var binding: FragmentChildWallOneBinding
    /**
     * Holds the argument value plus one (set in onCreate); used as the analytics tab and passed to
     * the adapter and back into navigateToWallpaper.
     */
    internal var tabIndex = 0
    private lateinit var list: MutableList<WallPaperAdEntity>
    private lateinit var adapter: WallpaperAdapter
    /**
     * Index into list, used directly in initViews, so the list must have more than this many items
     * or list[initialPosition] throws.
     */
    private var initialPosition = 1
    private var returnedFromSettings = false
    /**
     * Cleared by showAdThenPerform just before an ad is shown, then set by the first performAction
     * or by onDestroyView, so only the first of several ad callbacks (fail, close, show-fail,
     * disabled) runs the action.
     */
    private var actionInProgress = false

    /**
     * saveStatus drives the download UI and settingStatus the apply UI; as StateFlows they drop a
     * value equal to the current one, so LOADING twice in a row notifies once, while LOADING after
     * SUCCESS notifies again.
     */
    internal val saveStatus = MutableStateFlow(LoadStatus.IDLE)
    internal val settingStatus = MutableStateFlow(LoadStatus.IDLE)

    /**
     * Picks one permission by API level: 33 and up READ_MEDIA_IMAGES, 29 to 32
     * READ_EXTERNAL_STORAGE, below 29 WRITE_EXTERNAL_STORAGE.
     */
    private var permissions = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        }

        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        else -> {
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun initViews() {
        AnalyticsHelper.trackOperation(
            list[initialPosition].wallPaperEntity?.moduleId,
            "wallpaper_apply_show",
            tab = tabIndex.toString()
        )
        // A one-column grid plus PagerSnapHelper makes each item fill the view and snap one page
        // at a time.
        binding.rvWallOne.layoutManager = GridLayoutManager(context, 1)
        adapter = WallpaperAdapter(tabIndex)
        adapter.setActivity(requireActivity())
        binding.rvWallOne.adapter = adapter
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.rvWallOne)
        adapter.setItems(list)
        binding.rvWallOne.scrollToPosition(initialPosition)
        // Rebinds the start item after the jump so it renders with its current state.
        adapter.notifyItemChanged(initialPosition)
        adapter.setOnCloseListener {
            navigateToWallpaper(findNavController(), R.id.action_to_wallpaper, tabIndex, initialPosition, list)
        }
        adapter.setOnSettingListener { adEntity, i ->
            AnalyticsHelper.trackOperation(
                adEntity.wallPaperEntity?.moduleId,
                "wallpaper_settings",
                entrance = "1",
                tab = tabIndex.toString()
            )
            // On a missing permission the tap is dropped before the counter is read or
            // incremented; the user must tap again once granted.
            if (!checkAndRequestPermission()) {
                return@setOnSettingListener
            }
            // The counter starts at 1 and is shared by apply and download. Example: stored 1
            // applies directly and saves 2; 2 or 3 go through the ad or subscription gate; 4 and
            // above always go through the ad; each tap then saves n + 1.
            val n = SharedPrefsUtil.getInt2("wallOneClickCount", 1)
            when (n) {
                1 -> {
                    if (adEntity.wallPaperEntity != null) applyImage(adEntity.wallPaperEntity!!)
                }

                2, 3 -> {
                    // The ad path runs when VIP is active or product "8" is not subscribed;
                    // otherwise the action and position are parked in the companion and the
                    // subscription scene is opened with a callback that applies directly.
                    if (PrivilegeManager.isVipActive() || !SubscribeUtil.isSubscribed("8")) {
                        lifecycleScope.launch {
                            settingStatus.emit(LoadStatus.LOADING)
                            adEntity.wallPaperEntity?.let { showAdThenPerform(1, it) }
                        }
                    } else {
                        // Parked so onResume can resume apply-after-ad when this fragment comes
                        // back to the foreground.
                        setPendingAction(1)
                        setClickedPosition(i)
                        (requireActivity() as MainActivity).navigateSubScene(
                            "8",
                            lifecycleScope,
                            lifecycle
                        ) { adEntity.wallPaperEntity?.let { entity -> applyImage(entity) } }
                    }
                }

                else -> lifecycleScope.launch {
                    settingStatus.emit(LoadStatus.LOADING)
                    adEntity.wallPaperEntity?.let { showAdThenPerform(1, it) }
                }
            }
            SharedPrefsUtil.putInt2("wallOneClickCount", n + 1)
        }
        // Mirrors the apply listener with action code 2 and saveStatus, sharing the same counter
        // key, so taps on either button advance the same count.
        adapter.setOnDownloadListener { adEntity, i ->
            AnalyticsHelper.trackOperation(
                adEntity.wallPaperEntity?.moduleId,
                "wallpaper_Download",
                entrance = "1",
                tab = tabIndex.toString()
            )
            if (!checkAndRequestPermission()) {
                return@setOnDownloadListener
            }
            val n = SharedPrefsUtil.getInt2("wallOneClickCount", 1)
            when (n) {
                1 -> {
                    if (adEntity.wallPaperEntity != null) downloadImg(adEntity.wallPaperEntity!!)
                }

                2, 3 -> {
                    if (PrivilegeManager.isVipActive() || !SubscribeUtil.isSubscribed("8")) {
                        lifecycleScope.launch {
                            saveStatus.emit(LoadStatus.LOADING)
                            adEntity.wallPaperEntity?.let { showAdThenPerform(2, it) }
                        }
                    } else {
                        setPendingAction(2)
                        setClickedPosition(i)
                        (requireActivity() as MainActivity).navigateSubScene(
                            "8",
                            lifecycleScope,
                            lifecycle
                        ) { adEntity.wallPaperEntity?.let { entity -> downloadImg(entity) } }
                    }
                }

                else -> lifecycleScope.launch {
                    saveStatus.emit(LoadStatus.LOADING)
                    adEntity.wallPaperEntity?.let { showAdThenPerform(2, it) }
                }
            }
            SharedPrefsUtil.putInt2("wallOneClickCount", n + 1)

        }
    }

    /**
     * Both collectors run in the view-bound scope, so they stop with the view and restart on each
     * new view; the initial IDLE value triggers dismissLoading on first collection.
     */
    override fun onViewScopeReady(scope: CoroutineScope) {
        super.onViewScopeReady(scope)
        scope.launch {
            saveStatus.collect(InitDataStatusCollector())
        }
        scope.launch {
            settingStatus.collect(InitDataSecondStatusCollector())
        }
    }

    override fun onResume() {
        super.onResume()
        // Pending 1 or 2 re-runs the ad-then-action for the remembered position in this fragment's
        // list; 0 does nothing. performAction resets it to 0, so a later resume does not repeat
        // it.
        lifecycleScope.launch {
            when (getPendingAction()) {
                1 -> {
                    settingStatus.emit(LoadStatus.LOADING)
                    list[getClickedPosition()].wallPaperEntity?.let {
                        showAdThenPerform(1, it)
                    }
                }

                2 -> {
                    saveStatus.emit(LoadStatus.LOADING)
                    list[getClickedPosition()].wallPaperEntity?.let {
                        showAdThenPerform(2, it)
                    }
                }
            }
        }
        if (returnedFromSettings) {
            returnedFromSettings = false
        }
    }

    /**
     * Ignores statuses arriving while no view exists, since the handlers touch view-based loading
     * and toast UI.
     */
    inner class InitDataStatusCollector : FlowCollector<LoadStatus> {
        override suspend fun emit(value: LoadStatus) {
            if (view == null) return
            handleSaveStatus(value)
        }
    }

    inner class InitDataSecondStatusCollector : FlowCollector<LoadStatus> {
        override suspend fun emit(value: LoadStatus) {
            if (view == null) return
            handleSettingStatus(value)
        }
    }

    /**
     * LOADING shows the dialog; SUCCESS, ERROR and IDLE all dismiss it, and only SUCCESS and ERROR
     * add a toast.
     */
    private fun handleSaveStatus(value: LoadStatus) {
        when (value) {
            LoadStatus.LOADING -> showLoading()
            LoadStatus.SUCCESS -> {
                dismissLoading()
                showCenterToast(R.string.result_save_success)
            }

            LoadStatus.ERROR -> {
                dismissLoading()
                showCenterToast(R.string.result_save_fail)
            }

            LoadStatus.IDLE -> {
                dismissLoading()
            }

            else -> {

            }
        }
    }

    /**
     * Same mapping as handleSaveStatus but with the apply-wallpaper toasts.
     */
    private fun handleSettingStatus(value: LoadStatus) {
        when (value) {
            LoadStatus.LOADING -> showLoading()
            LoadStatus.SUCCESS -> {
                dismissLoading()
                showCenterToast(R.string.result_setting_success)
            }

            LoadStatus.ERROR -> {
                dismissLoading()
                showCenterToast(R.string.result_setting_fail)
            }

            LoadStatus.IDLE -> {
                dismissLoading()
            }

            else -> {

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored as argument plus one, e.g. argument 0 gives tabIndex 1.
        tabIndex = requireArguments().getInt("tabIndex", 0) + 1
        initialPosition = requireArguments().getInt("wallPaperDataPostion", 1)
        // Unchecked cast: the serialized value must be a list of WallPaperAdEntity or this throws
        // a ClassCastException.
        list = requireArguments()
            .getSerializable("wallPaperData") as MutableList<WallPaperAdEntity>
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChildWallOneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // 页面销毁后不再执行广告回调中的操作
        actionInProgress = true
        super.onDestroyView()
    }

    // ----------------------- 页面逻辑 ------------------------

    private fun performAction(action: Int, entity: WallPaperEntity) {
        // Makes the action run once per showAdThenPerform call, however many ad callbacks fire.
        if (actionInProgress) return
        actionInProgress = true
        // Clears the parked action so onResume will not start it again.
        setPendingAction(0)
        when (action) {
            1 -> applyImage(entity)
            else -> downloadImg(entity)
        }
    }

    /**
     * 下载图片
     */
    private fun downloadImg(data: WallPaperEntity) {
        // Runs in the fragment's lifecycleScope, so the work is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            DownloadImgTask(data, this@WallpaperOneFragment).invoke(this)
        }
    }

    /**
     * 应用图片
     */
    private fun applyImage(data: WallPaperEntity) {
        lifecycleScope.launch {
            collectWallPaperImage(data)
        }
    }

    /**
     * Reads the image at fileUri, decodes it off the main thread, stretches it to the display size
     * and installs it as the wallpaper. A null stream or any exception inside the try emits ERROR,
     * success emits SUCCESS, and the stream is closed in every case.
     */
    fun setWallpaper(fileUri: Uri, modelId: String?) {
        lifecycleScope.launch {
            val wallpaperManager = WallpaperManager.getInstance(requireContext())
            val inputStream: InputStream? = requireContext().contentResolver.openInputStream(fileUri)
            try {
                inputStream?.let {
                    val bitmap: Bitmap = loadBitmapAsync(it)
                    val displayMetrics = DisplayMetrics()
                    @Suppress("DEPRECATION")
                    requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                    val screenWidth = displayMetrics.widthPixels
                    val screenHeight = displayMetrics.heightPixels
                    // Scales to the exact screen size without keeping the aspect ratio, e.g. a
                    // 2000x2000 image becomes 1080x2400 on such a display, with filtering on.
                    val scaledBitmap = bitmap.let { source ->
                        Bitmap.createScaledBitmap(source, screenWidth, screenHeight, true)
                    }
                    try {
                        wallpaperManager.setBitmap(scaledBitmap)
                        settingStatus.emit(LoadStatus.SUCCESS)
                        // The analytics event with entrance "2" is sent only after setBitmap
                        // succeeds.
                        AnalyticsHelper.trackOperation(
                            modelId,
                            "wallpaper_settings",
                            entrance = "2",
                            tab = tabIndex.toString()
                        )
                    } catch (_: Exception) {
                        settingStatus.emit(LoadStatus.ERROR)
                    }
                } ?: settingStatus.emit(LoadStatus.ERROR)
            } catch (_: Exception) {
                settingStatus.emit(LoadStatus.ERROR)
            } finally {
                inputStream?.close()
            }
        }
    }

    private suspend fun loadBitmapAsync(inputStream: InputStream): Bitmap {
        // Decoding runs on the IO dispatcher, and the caller resumes on its own context
        // afterwards.
        return withContext(Dispatchers.IO) {
            BitmapFactory.decodeStream(inputStream)
        }
    }

    // ----------------------- 权限与广告 ------------------------

    private fun checkAndRequestPermission(): Boolean {
        // Granted hides the overlay and returns true. Otherwise the first-ever denial shows the
        // system request and sets the flag, and later ones show the overlay; both return false so
        // the caller stops.
        val context = requireContext()
        if (PermissionsFragment.hasPermissions(context, permissions)) {
            hideOverlay()
            return true
        } else {
            if (SharedPrefsUtil.getBooleanWithDefault("CAMERA_REQUEST_PERMISSION_FLAG", false)) {
                showOverlay()
            } else {
                showPermissionRequest()
                SharedPrefsUtil.putBoolean2("CAMERA_REQUEST_PERMISSION_FLAG", true)
            }
            return false
        }
    }

    /**
     * Resets the guard, then shows interstitial 474 in a container supplied by MainActivity. The
     * action runs on ad load failure, ad close, show failure or load state 1001; a skip only logs.
     */
    internal fun showAdThenPerform(action: Int, entity: WallPaperEntity) {
        InterstitialAds.setAdSource("5")
        actionInProgress = false
        InterstitialAds.show(
            requireActivity(),
            474,
            TFManager.findTask(AdConfig::class.java).getParam("ad_config").getValue(),
            findAdContainer("_wallpaper"),
            false,
            object : AdManager.AdLoadDataListener() {
                override fun onAdLoadFail(param: AdSdkParam?, code: Int, message: String?) {
                    AppLog.logDebug("WallpaperOneFragment", "onAdLoadFail")
                    performAction(action, entity)
                }
            },
            object : AdData.LoggingAdEventListener() {
                // 广告跳过
                override fun onAdSkip2(adData: AdData) {
                    AppLog.logDebug("WallpaperOneFragment", "onAdSkip")
                }

                // 广告关闭
                override fun onAdClosed2(adData: AdData?) {
                    AppLog.logDebug("WallpaperOneFragment", "onAdClosed")
                    performAction(action, entity)
                }

                // 广告展示失败
                override fun onAdShowFail2(adData: AdData?) {
                    AppLog.logDebug("WallpaperOneFragment", "onAdShowFail")
                    performAction(action, entity)
                }
            }) { loadState ->
            if (loadState == 1001) {
                AppLog.logDebug("WallpaperOneFragment", "ad STATE_DISABLE")
                performAction(action, entity)
            }
        }
    }

    // ----------------------- 权限 UI -------------------------

    private fun showOverlay() {
        // The close icon just hides the no-permission overlay; the tap that triggered it stays
        // dropped.
        binding.imgClose.setOnClickListener {
            if (binding.layoutNoPermission.visibility == View.VISIBLE) {
                binding.layoutNoPermission.visibility = View.GONE
            }
        }

        binding.tvToPermission.setOnClickListener {
            // When the rationale may still be shown for every permission, the system dialog is
            // asked again; otherwise the app's details settings page is opened.
            if (isPermanentlyDenied()) {
                showPermissionRequest()
            } else {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", requireContext().packageName, null)
                }
                startActivity(intent)
                returnedFromSettings = true
            }
        }

        binding.layoutNoPermission.visibility = View.VISIBLE
    }

    private fun hideOverlay() {
        binding.layoutNoPermission.visibility = View.GONE
    }

    private fun onPermissionGranted() {
        hideOverlay()
    }

    private fun showPermissionRequest() {
        binding.layoutPermissionTips.visibility = View.VISIBLE

        // The callback hides the tips banner, then hides the overlay on grant or shows it again on
        // denial.
        PermissionsFragment.requestPermissions(
            childFragmentManager,
            permissions
        ) { granted ->
            binding.layoutPermissionTips.visibility = View.GONE
            if (granted) onPermissionGranted() else showOverlay()
        }
    }

    // 所有权限都应显示申请说明时返回 true
    private fun isPermanentlyDenied(): Boolean {
        permissions.forEach {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it)) {
                return false
            }
        }
        return true
    }

    /**
     * The ad container comes from MainActivity, so this fragment must be hosted by MainActivity or
     * the cast throws.
     */
    private fun findAdContainer(adKey: String): FrameLayout {
        val mainActivity = requireActivity() as MainActivity
        return mainActivity.bindInterAdEntrance(adKey)
    }

    /**
     * Lazy so the same instance is added in onAttach and removed in onDetach; handling back
     * navigates to the wallpaper screen with the original arguments and removes itself, so it
     * fires at most once.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateToWallpaper(
                    findNavController(),
                    R.id.action_to_wallpaper,
                    tabIndex,
                    initialPosition,
                    list
                )
                remove()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with the fragment as lifecycle owner, so it is active only while the fragment
        // is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDetach() {
        super.onDetach()
        backPressedCallback.remove()
    }

    companion object {
        /**
         * Companion state is shared by all instances and lives outside any Bundle, so it survives
         * leaving for the subscription screen and returning but not a process restart.
         */
        private var pendingAction = 0
        private var clickedPosition = 0

        fun setPendingAction(value: Int) {
            pendingAction = value
        }

        fun getPendingAction(): Int {
            return pendingAction
        }

        fun setClickedPosition(value: Int) {
            clickedPosition = value
        }

        fun getClickedPosition(): Int {
            return clickedPosition
        }

        /**
         * Packs arguments under the same keys onCreate reads; the list must be serializable at
         * runtime, such as an ArrayList, for the Bundle to hold it.
         */
        fun navigateToWallpaper(
            navController: NavController,
            @IdRes destinationId: Int,
            tabIndex: Int,
            wallPaperDataPostion: Int,
            wallPaperData: MutableList<WallPaperAdEntity>
        ) {
            val args = Bundle().apply {
                putInt("tabIndex", tabIndex)
                putInt("wallPaperDataPostion", wallPaperDataPostion)
                putSerializable("wallPaperData", wallPaperData as Serializable)
            }
            navController.navigate(destinationId, args)
        }
    }
}
