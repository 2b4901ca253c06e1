/*
 * Hosts the app's navigation graph and offers helpers that screens call: the interstitial ad
 * container, sub-scene navigation, reading one-shot navigation arguments and finding the home
 * pager fragment. Sharing works as a small state machine. launchShareIntent clears
 * mainViewModel.valid and starts the share chooser for a result. onRestart sets valid when the
 * user comes back. onActivityResult posts a delayed message that the handler turns into
 * onSharePollTick, which counts a share as a success only if valid is still set. Stay-time
 * analytics uses a start timestamp saved in SharedPrefsUtil: reportStayTime sends the bucket
 * already reached, and a TimeViewModel ticker reports later thresholds up to 120 seconds, paused
 * in onPause and resumed in onResume.
 */
package com.elrovik.face.ui

import analytics.StatisticParams
import analytics.StatisticReporter
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.nav.NavActions
import com.elrovik.face.App
import com.elrovik.face.databinding.ActivityMainBinding
import com.elrovik.face.lib.LibInit
import com.elrovik.face.lib.ad.AdTag
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.ui.dialog.StubLoadingView
import com.elrovik.face.ui.home.HomeViewPagerFragment
import com.elrovik.face.ui.subiap.SubFragmentManager
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.CommonUtil
import com.elrovik.face.utils.PrivilegeManager
import com.elrovik.face.utils.SharedPrefsUtil
import com.elrovik.face.utils.ShareIntentUtil
import com.elrovik.face.utils.TimeViewModel
import com.animalface.camera.R

class MainActivity : AppCompatActivity() {

    /**
     * Activity-scoped view model whose valid flag is the shared signal between onRestart, onStop,
     * launchShareIntent and onSharePollTick.
     */
    private val mainViewModel by viewModels<MainActivityViewModel>()
    private var dialog: StubLoadingView? = null
    lateinit var binding: ActivityMainBinding
    /**
     * Assigned once in init. It runs onSharePollTick on the looper of the thread that built the
     * activity, which is the main thread for a normally launched activity.
     */
    private val handler: Handler
    private var timeViewModel: TimeViewModel? = null

    /**
     * Looked up again on every access rather than cached. It throws if nav_host_fragment is
     * missing or is not a NavHostFragment, so it is only usable after setContentView in onCreate.
     */
    private val navController: NavController
        get() {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            return navHostFragment.navController
        }

    /**
     * Returns the same FrameLayout as bindInterAdEntrance but leaves its tag as it is.
     */
    fun getInterAdContainer(): FrameLayout = binding.layoutInterAd

    /**
     * Overwrites the container's tag with an AdTag for the given entrance and returns the
     * container, so the last caller's entrance is the one attached.
     */
    fun bindInterAdEntrance(entrance: String): FrameLayout {
        return binding.layoutInterAd.also { it.tag = AdTag(entrance) }
    }

    /**
     * Thin wrapper that supplies this activity's NavController to SubFragmentManager; onFinish is
     * handed over as the failure callback, not as a completion callback.
     */
    fun navigateSubScene(
        scene: String,
        lifecycleScope: LifecycleCoroutineScope,
        lifecycle: Lifecycle,
        args: Bundle? = null,
        options: NavOptions? = null,
        onFinish: (() -> Unit)? = null,
    ) {
        SubFragmentManager.navToSubIapFragment(
            navController = navController,
            scene = scene,
            lifecycleScope = lifecycleScope,
            lifecycle = lifecycle,
            bundle = args,
            options = options,
            failCallback = onFinish
        )
    }

    /**
     * Does nothing while dialog is null.
     */
    fun dismissDialog() {
        dialog?.hide()
    }

    /**
     * The handler is built here so the non-null val is set before any method can post to it.
     */
    init {
        handler =
            @SuppressLint("HandlerLeak")
            object : Handler() {
                // While a message is being handled it has already left the queue, so hasMessages
                // is true only when another check was posted after it; each delivered message
                // therefore leads to at most one poll.
                override fun handleMessage(msg: Message) {
                    // Check the share result only once no further delayed check is queued
                    if (!hasMessages(ALARM_REQUEST_CODE)) {
                        onSharePollTick()
                    }
                }
            }
    }


    /**
     * Fades only the navigation host view, so the root background and the debug log button keep
     * full opacity.
     */
    fun setLayoutAlpha(alpha: Float) {
        binding.navHostFragment.alpha = alpha
    }

    /**
     * Sets the process-wide shareSucceeded flag, grants the hour privilege only if a share was
     * launched through launchShareIntent, then shows the toast.
     */
    private fun onShareSucceeded() {
        shareSucceeded = true
        if (pendingShare) {
            PrivilegeManager.grantHourPrivilege()
        }
        Toast.makeText(this, R.string.share_succeed, Toast.LENGTH_SHORT).show()
    }

    /**
     * Reached when no share intent could be built or the chooser failed to start.
     */
    private fun onShareFailed() {
        Toast.makeText(this, R.string.share_failed, Toast.LENGTH_SHORT).show()
    }

    /**
     * valid is cleared before launching, so only an onRestart that happens after this call can
     * mark the share as succeeded. If useTikTok is true, the platform-specific intent is used. A
     * null intent ends the flow at once with the failure toast.
     */
    fun launchShareIntent(fileUri: Uri, useTikTok: Boolean) {
        mainViewModel.valid = false
        pendingShare = true
        val shareIntent = if (useTikTok) {
            ShareIntentUtil.createTikTokShareIntent(this, fileUri)
        } else {
            ShareIntentUtil.createShareIntent(this, fileUri)
        }
        if (shareIntent == null) {
            onShareFailed()
            return
        }
        // Starting the activity can throw, for example when no app handles the intent; the
        // exception is caught and treated as a failed share.
        try {
            @Suppress("DEPRECATION")
            startActivityForResult(shareIntent, SHARE_REQUEST_CODE)
        } catch (e: Exception) {
            e.printStackTrace()
            onShareFailed()
        }
    }

    /**
     * Reads the saved start timestamp, defaulting to now, so the first call with nothing stored
     * works out to about zero elapsed seconds. It reports the largest threshold already reached,
     * then saves the start time if it is missing. Below 120 seconds it starts the live ticker from
     * the current elapsed value so that later thresholds are reported as they pass.
     */
    fun reportStayTime() {
        val userResidenceTime = CommonUtil.getElapsedSeconds(
            SharedPrefsUtil.getLong2(
                "user_residence_time",
                System.currentTimeMillis()
            )
        )
        // The outer bound is 125 seconds, so values from 121 to 125 still report "120". Values
        // above 125 and negative values report nothing. Example: 47 seconds matches no branch down
        // to 40 and reports "40".
        when {
            userResidenceTime <= 2 * 60 + 5 -> {
                when {
                    userResidenceTime >= 120 -> {
                        StatisticReporter.instance.reportAbTest(
                            StatisticParams(
                                eventName = "120",
                                eventId = "stay_seconds"
                            )
                        )
                    }
                    userResidenceTime >= 90 -> {
                        StatisticReporter.instance.reportAbTest(
                            StatisticParams(
                                eventName = "90",
                                eventId = "stay_seconds"
                            )
                        )
                    }
                    userResidenceTime >= 60 -> {
                        StatisticReporter.instance.reportAbTest(
                            StatisticParams(
                                eventName = "60",
                                eventId = "stay_seconds"
                            )
                        )
                    }
                    userResidenceTime >= 50 -> {
                        StatisticReporter.instance.reportAbTest(
                            StatisticParams(
                                eventName = "50",
                                eventId = "stay_seconds"
                            )
                        )
                    }
                    userResidenceTime >= 40 -> {
                        StatisticReporter.instance.reportAbTest(
                            StatisticParams(
                                eventName = "40",
                                eventId = "stay_seconds"
                            )
                        )
                    }
                    userResidenceTime >= 30 -> {
                        StatisticReporter.instance.reportAbTest(
                            StatisticParams(
                                eventName = "30",
                                eventId = "stay_seconds"
                            )
                        )
                    }
                    userResidenceTime >= 25 -> {
                        StatisticReporter.instance.reportAbTest(
                            StatisticParams(
                                eventName = "25",
                                eventId = "stay_seconds"
                            )
                        )
                    }
                    userResidenceTime >= 20 -> {
                        StatisticReporter.instance.reportAbTest(
                            StatisticParams(
                                eventName = "20",
                                eventId = "stay_seconds"
                            )
                        )
                    }
                    userResidenceTime >= 15 -> {
                        StatisticReporter.instance.reportAbTest(
                            StatisticParams(
                                eventName = "15",
                                eventId = "stay_seconds"
                            )
                        )
                    }
                    userResidenceTime >= 10 -> {
                        StatisticReporter.instance.reportAbTest(
                            StatisticParams(
                                eventName = "10",
                                eventId = "stay_seconds"
                            )
                        )
                    }
                    userResidenceTime >= 5 -> {
                        StatisticReporter.instance.reportAbTest(
                            StatisticParams(
                                eventName = "5",
                                eventId = "stay_seconds"
                            )
                        )
                    }
                    userResidenceTime >= 3 -> {
                        StatisticReporter.instance.reportAbTest(
                            StatisticParams(
                                eventName = "3",
                                eventId = "stay_seconds"
                            )
                        )
                    }
                    userResidenceTime >= 0 -> {
                        StatisticReporter.instance.reportAbTest(
                            StatisticParams(
                                eventName = "0",
                                eventId = "stay_seconds"
                            )
                        )
                    }
                }
            }
        }

        // Only the first save sticks. Later calls keep the original start time, so elapsed time
        // keeps counting from the first session.
        if (SharedPrefsUtil.getLong2("user_residence_time", 0) == 0L) {
            SharedPrefsUtil.putLong2("user_residence_time", System.currentTimeMillis())
        }

        // Example: at 47 seconds the ticker starts at 47 and its next report is at 50, because the
        // listener only reacts to exact threshold values.
        if (userResidenceTime < 120) {
            // 重新启动定时器，继续计数
            startStayTimer(userResidenceTime)
        }
    }

    /**
     * On success, removes every pending handler message so that no later tick repeats the reward.
     * valid is always cleared afterwards, so one return from the share target counts at most once.
     */
    private fun onSharePollTick() {
        if (mainViewModel.valid) {
            handler.removeCallbacksAndMessages(null)
            onShareSucceeded()
        }
        mainViewModel.valid = false
    }

    /**
     * configureSystemUi only touches the window and decor view flags, so it can run before the
     * content view is set. The binding is inflated here, and every other use of binding depends on
     * this.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureSystemUi()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // 如果有长教程需要显示，使用背景图覆盖，否则正常显示
        if (isLongTutorialPending()) {
            // 设置背景图，覆盖白色变量
            binding.root.setBackgroundResource(R.drawable.splash_background)
        } else {
            // 如果没有长教程，确保背景是正常的白色
            binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        }

        
        // The throttled log shortcut exists only in debug builds. The button's visibility in
        // release builds comes from the layout.
        if (App.isDebug) {
            binding.btLog.isVisible = true
            binding.btLog.setOnClickListener(object : ThrottledClickListener {
                override fun onThrottledClick(view: View?) {
                    navController.navigate(NavActions.actionToLog())
                }
            })
        }
    }

    /**
     * True on a fresh install because the finish flag defaults to false. It is also true whenever
     * either show flag is set, even after the tutorial finished.
     */
    fun isLongTutorialPending(): Boolean {
        return !SharedPrefsUtil.getBooleanWithDefault(
            "LONG_TUTORIAL_A0_FINISH",
            false
        ) || SharedPrefsUtil.getBooleanWithDefault("SHOW_LONG_TUTORIAL_ANIMAL", false) ||
                SharedPrefsUtil.getBooleanWithDefault("SHOW_LONG_TUTORIAL_FACE", false)
    }

    /**
     * Lets content draw behind the status bar with dark status bar icons.
     * SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR is only added on Android O and later because the flag
     * was introduced in API 26. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint behind the
     * system bars itself.
     */
    private fun configureSystemUi() {
        @Suppress("DEPRECATION")
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val baseFlag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        val navigationBarFlag = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        window.decorView.systemUiVisibility =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) (navigationBarFlag or baseFlag) else baseFlag
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    @Suppress("deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLog.logDebug("MainActivity", "onActivityResult requestCode=$requestCode")
        // Any result code counts, including cancelled. Whether the share succeeded is decided by
        // the valid flag after a 300 ms delay, which leaves time for onRestart to run.
        if (requestCode == SHARE_REQUEST_CODE) {
            handler.sendEmptyMessageDelayed(ALARM_REQUEST_CODE, 300)
        }
    }

    /**
     * onRestart only runs when the activity comes back from being stopped, which is how a trip to
     * the share target is detected.
     */
    override fun onRestart() {
        super.onRestart()
        AppLog.logDebug("MainActivity", "onRestart")
        mainViewModel.valid = true
    }

    /**
     * Clears process-wide library and model flags, so any of these components that read them see
     * them reset after this activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        LibInit.abReady = false
        LibInit.isLibInitible = false
        TFManager.active = false
    }

    /**
     * setIntent makes later getIntent calls return this new intent instead of the one that first
     * launched the activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Substring match, so any action string that contains the marker triggers the click event.
        if (intent?.action?.contains("ACTION_NOTIFICATION_CLICK") == true) {
            StatisticReporter.instance.reportAbTest(
                StatisticParams(
                    eventId = "alipay_push_click"
                )
            )
        }
    }

    /**
     * Resumes the ticker from the real elapsed time, so counting continues across pauses. Before
     * startStayTimer has run, timeViewModel is null and nothing happens.
     */
    override fun onResume() {
        super.onResume()
        val elapsedSeconds = CommonUtil.getElapsedSeconds(
            SharedPrefsUtil.getLong2(
                "user_residence_time",
                System.currentTimeMillis()
            )
        )
        if(elapsedSeconds < 120) {
            timeViewModel?.startTimer(elapsedSeconds.toInt())
        }
    }

    override fun onPause() {
        super.onPause()
        timeViewModel?.stopTimer()
    }

    /**
     * Clearing valid on stop means a share only counts if the user left the app and came back,
     * which brings onStop first and then onRestart.
     */
    override fun onStop() {
        super.onStop()
        mainViewModel.valid = false
    }

    /**
     * The TimeViewModel is scoped to this activity, so repeated calls reuse the same instance and
     * replace its listener. The listener reports only exact second values, and at 120 it stops its
     * own timer, which ends stay-time reporting for the session.
     */
    fun startStayTimer(seconds: Long) {
        this.timeViewModel = ViewModelProvider(this)[TimeViewModel::class.java]
        timeViewModel?.setTimeChangeListener(object : TimeViewModel.OnTimeChangeListener {
            override fun onTimeChanged(seconds: Int) {
                // Reports are posted to the UI thread because the listener's calling thread is not
                // fixed here.
                runOnUiThread {
                    when (seconds) {
                        0 -> StatisticReporter.instance.reportAbTest(
                            StatisticParams(
                                eventName = "0",
                                eventId = "stay_seconds"
                            )
                        )
                        3 -> StatisticReporter.instance.reportAbTest(
                            StatisticParams(
                                eventName = "3",
                                eventId = "stay_seconds"
                            )
                        )
                        5 -> StatisticReporter.instance.reportAbTest(
                            StatisticParams(
                                eventName = "5",
                                eventId = "stay_seconds"
                            )
                        )
                        10 -> StatisticReporter.instance.reportAbTest(
                            StatisticParams(
                                eventName = "10",
                                eventId = "stay_seconds"
                            )
                        )
                        15 -> StatisticReporter.instance.reportAbTest(
                            StatisticParams(
                                eventName = "15",
                                eventId = "stay_seconds"
                            )
                        )
                        20 -> StatisticReporter.instance.reportAbTest(
                            StatisticParams(
                                eventName = "20",
                                eventId = "stay_seconds"
                            )
                        )
                        25 -> StatisticReporter.instance.reportAbTest(
                            StatisticParams(
                                eventName = "25",
                                eventId = "stay_seconds"
                            )
                        )
                        30 -> StatisticReporter.instance.reportAbTest(
                            StatisticParams(
                                eventName = "30",
                                eventId = "stay_seconds"
                            )
                        )
                        40 -> StatisticReporter.instance.reportAbTest(
                            StatisticParams(
                                eventName = "40",
                                eventId = "stay_seconds"
                            )
                        )
                        50 -> StatisticReporter.instance.reportAbTest(
                            StatisticParams(
                                eventName = "50",
                                eventId = "stay_seconds"
                            )
                        )
                        60 -> StatisticReporter.instance.reportAbTest(
                            StatisticParams(
                                eventName = "60",
                                eventId = "stay_seconds"
                            )
                        )
                        90 -> StatisticReporter.instance.reportAbTest(
                            StatisticParams(
                                eventName = "90",
                                eventId = "stay_seconds"
                            )
                        )
                        120 -> {
                            StatisticReporter.instance.reportAbTest(
                                StatisticParams(
                                    eventName = "120",
                                    eventId = "stay_seconds"
                                )
                            )
                            timeViewModel?.stopTimer()
                        }
                    }
                }
            }
        })
        // The seconds value is truncated to Int for the ticker. The starting value itself is only
        // reported again if the ticker emits it.
        timeViewModel?.startTimer(seconds.toInt())
    }

    /**
     * Used to drop the splash background that onCreate set while a long tutorial was pending.
     */
    fun setWhiteBackground() {
        binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.white))

    }

    /**
     * One-shot read: the value is removed after reading, so a second call with the same key
     * returns null. It also returns null when there is no current back stack entry. The cast to T
     * is unchecked, so a wrong type only fails where the caller uses the value.
     */
    fun <T> consumeNavArg(key: String): T? {
        val savedStateHandle =
            navController.currentBackStackEntry?.savedStateHandle ?: return null
        val value: T? = savedStateHandle.get<T>(key)
        savedStateHandle.remove<T>(key)
        return value
    }

    /**
     * Searches only the nav host's direct child fragments and returns the first
     * HomeViewPagerFragment, or null if the host is missing or none is attached.
     */
    fun findHomeFragment(): HomeViewPagerFragment? {
        val host =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) ?: return null
        val childFragments = host.childFragmentManager.fragments
        return childFragments.filterIsInstance<HomeViewPagerFragment>().firstOrNull()
    }

    /**
     * Companion fields live for the whole process and are shared by every MainActivity instance,
     * so they survive the activity being recreated.
     */
    companion object {
        /**
         * Used as the Message.what of the delayed share check, not as an activity request code.
         */
        private const val ALARM_REQUEST_CODE = 101
        /**
         * The request code that onActivityResult matches to detect a return from the share
         * chooser.
         */
        private const val SHARE_REQUEST_CODE = 1111
        var shareSucceeded = false
        private var pendingShare = false
        var currentPage = 1
    }
}
