/*
 * Runs the launch screen: it plays logo and loading animations while it observes a sequence of
 * steps emitted by SplashViewModel. Each step handler either calls runNextStep at once or leaves
 * that call to a later callback from a dialog, an ad or a subscription page. The final step picks
 * a destination from shared preference flags, activation state and campaign strings, then
 * navigates away. The view model holds one-shot guards (adShown, tutorialFinished, vipChecked,
 * interstitialFlag) and routing state, while the companion flags outlive any single fragment
 * instance. initSdk runs only after the user agreement is accepted, either earlier or through the
 * dialog.
 */
package com.elrovik.face.ui.splash

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elrovik.face.App
import com.elrovik.face.databinding.FragmentSplashBinding
import com.elrovik.face.lib.ad.AdManager
import com.elrovik.face.lib.ad.AdTag
import com.elrovik.face.lib.ad.usercase.InterstitialAds
import com.elrovik.face.lib.ad.usercase.SplashAds
import com.elrovik.face.lib.login.WXLoginManager
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.ui.FaceUiHelper
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.ui.MainActivityViewModel
import com.elrovik.face.ui.MainViewModel
import com.elrovik.face.ui.camera.ImitateCameraFragment
import com.elrovik.face.ui.dialog.UserAgreementDialog
import com.elrovik.face.ui.dialog.UserRetentionDialog
import com.elrovik.face.ui.home.HomeViewPagerFragment
import com.elrovik.face.ui.result.ResultAnimalFragment
import com.elrovik.face.ui.result.ResultInsStickerFragment
import com.elrovik.face.ui.subiap.IapUtils
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.CommonUtil
import com.elrovik.face.utils.GuideState
import com.elrovik.face.utils.PrivilegeManager
import com.elrovik.face.utils.SharedPrefsUtil
import com.elrovik.face.utils.SubscribeUtil
import com.elrovik.face.utils.TimeUtil
import com.animalface.camera.R
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.AdData
import com.tencent.bugly.crashreport.CrashReport
import analytics.StatisticParams
import analytics.StatisticReporter
import api.service.RetrofitFactory
import activation.ActivationHelper
import tasks.AdConfig
import config.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGImageView

/**
 * Acts as the launch destination: it owns the step observer, both splash ad slots and every
 * navigation out of the launch screen.
 */
class SplashFragment : Fragment() {

    /**
     * Fragment-scoped model that holds the step sequence, the launch timestamps and the guard
     * flags that keep each ad or final step from running twice.
     */
    private val splashViewModel: SplashViewModel by viewModels()

    /**
     * Activity-scoped model; here it is used only for the validSubscription call in initSdk.
     */
    private val activityViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Slot for the first splash ad, shown by showOpenAd1; its callbacks are guarded by
     * splashViewModel.tutorialFinished.
     */
    private val openAd1Ads = SplashAds()

    /**
     * Separate slot for the second splash ad. maybeCloseAd preloads it before checkOpenAd2 shows
     * it, and its callbacks are guarded by splashViewModel.adShown.
     */
    private val openAd2Ads = SplashAds()

    /**
     * Set only when the user accepts the agreement dialog; initSdk reads it once, reports
     * agreement_click with entrance "1", then clears it.
     */
    private var agreementClicked = false

    companion object {

        /**
         * Lives in the companion, so it survives fragment recreation within the process. It is set
         * when the first logo animation ends or the agreement is accepted, and once true the final
         * step skips the 2800 ms wait.
         */
        var launchAnimationDone = false

        /**
         * Set when the delayed final step fires while the fragment is not resumed; onResume
         * consumes it, and onDestroyView clears it so a new view starts without it.
         */
        var resumeStepPending = false
    }

    /**
     * Assigned in onCreateView; every lifecycle callback below reads it, so none of them may run
     * before onCreateView.
     */
    private lateinit var binding: FragmentSplashBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSplashBinding.inflate(inflater)
        // Start of the launch timing; onDestroyView subtracts this value from the destroy time to
        // report the launch duration.
        splashViewModel.startTime = System.currentTimeMillis()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppLog.logDebug("SplashFragment", "onDestroyView")

        binding.pagViewLongProcess.stop()
        binding.pagViewLongProcess.visibility = View.GONE
        binding.tvWelcome.visibility = View.GONE
        resumeStepPending = false

        // Example: startTime 1000 and destroy time 4500 give a launch_end value of "3500"
        // milliseconds.
        splashViewModel.pollCount = System.currentTimeMillis()

        // The duration is reported only when the agreement has been accepted, so a user who leaves
        // at the dialog adds no launch_end event.
        if (SharedPrefsUtil.getBooleanWithDefault(
                "USER_AGREEMENT",
                false
            )
        ) {
            val statisticParams = StatisticReporter.newParams("launch_end")
            statisticParams.statisticObj = (splashViewModel.pollCount - splashViewModel.startTime).toString()
            StatisticReporter.reportAbTest(statisticParams)
        }

        // The observer is registered with the fragment itself as owner, not the view owner, so it
        // must be removed here or later steps would reach a destroyed binding.
        splashViewModel.stepEvent.removeObservers(this)
    }

    override fun onPause() {
        super.onPause()
        AppLog.logDebug("SplashFragment", "onPause")

        // All three animations are paused here; onResume restarts only the ones that are not
        // already playing, so the looping views are never restarted twice.
        binding.pagView.pause()
        binding.pagImageLogo.pause()
        binding.pagImageLogo2.pause()
    }

    override fun onResume() {
        super.onResume()
        AppLog.logDebug("SplashFragment", "onResume")

        if (!binding.pagView.isPlaying) {
            binding.pagView.play()
        }
        if (!binding.pagImageLogo.isPlaying) {
            binding.pagImageLogo.play()
        }
        if (!binding.pagImageLogo2.isPlaying) {
            binding.pagImageLogo2.play()
        }

        // Handles a final step that was deferred by the 2800 ms runnable because the fragment was
        // paused when it fired.
        if (resumeStepPending) {
            resumeStepPending = false
            finishLaunch()
        }

        // Called on every resume; the view model is left to decide whether a report is due.
        splashViewModel.reportDay2Retention()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLog.logDebug("SplashFragment", "onViewCreated")

        // The animations start before the flow is built, so they keep playing while agreement, ads
        // and subscription checks are pending.
        playLaunchAnimation()
        playLoadingAnimation()

        initLaunchFlow()
    }

    /**
     * The lint warning is suppressed on purpose: the fragment is the LiveData owner here, and
     * onDestroyView removes the observer by hand.
     */
    @SuppressLint("FragmentLiveDataObserve")
    private fun initLaunchFlow() {
        splashViewModel.stepEvent.observe(this) {
            when (it) {
                is PrivacyDialogStep -> {
                    AppLog.logDebug("SplashFragment", "启动流程 1.PrivacyViewState 执行")

                    // true means the agreement was already stored and initSdk has run, so the flow
                    // advances now; otherwise the dialog callback advances it later.
                    if (checkUserAgreement()) {
                        splashViewModel.runNextStep()
                    }
                }

                is ToggleStep -> {
                    // When showPopup is set, fufei_initialize is reported once per install through
                    // FIRST_LAUNCH_FLAG_2, which is flipped to false after the first report.
                    if (it.showPopup) {
                        if (SharedPrefsUtil.getBooleanWithDefault(
                                "FIRST_LAUNCH_FLAG_2",
                                true
                            )
                        ) {
                            StatisticReporter.reportAbTest(
                                StatisticParams(
                                    operationCode = "fufei_initialize"
                                )
                            )
                            SharedPrefsUtil.putBoolean2("FIRST_LAUNCH_FLAG_2", false)
                        }

                        splashViewModel.applyToggle()
                        splashViewModel.runNextStep()
                    } else {
                        AppLog.logDebug("SplashFragment", "启动流程 2.CheckTaskState 执行")

                        // No runNextStep here; advancing from the check task is left to the view
                        // model.
                        splashViewModel.startCheckTask()
                    }
                }

                is SplashAd1Step -> {
                    AppLog.logDebug("SplashFragment", "启动流程 3.SplashAdViewState 执行")

                    // Same once-per-install pattern, using FIRST_LAUNCH_FLAG_3 to guard the
                    // AD_initialize report.
                    if (SharedPrefsUtil.getBooleanWithDefault(
                            "FIRST_LAUNCH_FLAG_3",
                            true
                        )
                    ) {
                        StatisticReporter.reportAbTest(
                            StatisticParams(
                                operationCode = "AD_initialize"
                            )
                        )
                        SharedPrefsUtil.putBoolean2("FIRST_LAUNCH_FLAG_3", false)
                    }

                    // Copies activation data into the view model: questionType and questionId are
                    // later matched in showGuide, and guideShown is read by maybeCloseAd and
                    // syncSubscribeState.
                    splashViewModel.questionType = ActivationHelper.getBuyChannelStr(requireContext())
                    splashViewModel.questionId = ActivationHelper.getCampaign()
                    splashViewModel.guideShown = ActivationHelper.isUserBuy()
                    AppLog.logDebug(
                        "SplashFragment",
                        "buyChannelStr=${splashViewModel.questionType} ; campaign=${splashViewModel.questionId} ; isUserBuy=${splashViewModel.guideShown}"
                    )

                    // Must follow the guideShown assignment above, because it passes that value to
                    // SubscribeUtil.
                    syncSubscribeState()

                    // On the ad path the first splash ad is shown, and its listener callbacks call
                    // runNextStep; otherwise this step is skipped.
                    if (shouldShowInterstitial()) {
                        InterstitialAds.preload(requireActivity(), 474)
                        splashViewModel.preLoadInterAd()

                        maybeCloseAd()
                    } else {
                        splashViewModel.runNextStep()
                    }
                }

                is SplashAd2Step -> {
                    AppLog.logDebug("SplashFragment", "启动流程 4.SplashAdViewState2 执行")

                    if (shouldShowInterstitial()) {
                        // initDone is true only when maybeCloseAd preloaded openAd2Ads, so the
                        // second ad is shown only after that preload; otherwise the step is
                        // skipped.
                        if (splashViewModel.initDone) {
                            checkOpenAd2()
                        } else {
                            splashViewModel.runNextStep()
                        }
                    } else {
                        splashViewModel.runNextStep()
                    }
                }

                is SubscribeStep -> {
                    AppLog.logDebug("SplashFragment", "启动流程 6.SubViewState 执行")

                    // Once-per-install vip_initialize report, guarded by FIRST_LAUNCH_FLAG_4.
                    if (SharedPrefsUtil.getBooleanWithDefault(
                            "FIRST_LAUNCH_FLAG_4",
                            true
                        )
                    ) {
                        StatisticReporter.reportAbTest(
                            StatisticParams(
                                operationCode = "vip_initialize"
                            )
                        )
                        SharedPrefsUtil.putBoolean2("FIRST_LAUNCH_FLAG_4", false)
                    }

                    // checkSubscribe either opens subscription scene 1 and waits for it, or
                    // advances immediately.
                    checkSubscribe()
                }

                else -> {
                    AppLog.logDebug("SplashFragment", "启动流程 7.main 执行")

                    // The 2800 ms delay gives the first logo animation time to finish. If the
                    // fragment still has its view but is not resumed when it fires, the final
                    // step is deferred to onResume through resumeStepPending.
                    if (launchAnimationDone) {
                        finishLaunch()
                    } else {
                        binding.root.postDelayed({
                            // If the view is gone the runnable does nothing and the final step is
                            // lost for this instance.
                            if (isResumed) {
                                finishLaunch()
                            } else if (view != null) {
                                resumeStepPending = true
                            }
                        }, 2800)
                    }
                }
            }
        }

        // Called after the observer is registered, so the first emitted step already has a
        // handler.
        splashViewModel.buildSteps()
    }

    private fun syncSubscribeState() {
        SubscribeUtil.updateUserBuy(splashViewModel.guideShown)
    }

    /**
     * Runs either directly from checkUserAgreement, when the agreement is already stored, or from
     * the dialog's accept callback. It starts library setup and several fire-and-forget coroutines
     * that the launch flow does not wait for.
     */
    private fun initSdk() {
        AppLog.logDebug("SplashFragment", "initSdk")

        // Activity-scoped model; the launch intent's data URI is passed through and may be null
        // when there is no intent data.
        val mainViewModel by activityViewModels<MainViewModel>()
        val uri = activity?.intent?.data
        mainViewModel.initLib(uri)

        WXLoginManager.regToWx(requireContext().applicationContext)

        GlobalScope.launch(Dispatchers.Main) {
            SubscribeUtil.syncVipState()
        }

        // Purchase check. It queries by the stored account id, when one exists, and then by the
        // Android id, and ORs the flags across both replies. Example: the account reply has a vip
        // item with num 1 and the device reply has none, so isProVip ends true. Any exception
        // skips both PrivilegeManager calls, which leaves the earlier values.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val userId = SharedPrefsUtil.getStringWithDefault("ACCOUNT_ID", "")
                var isProVip = false
                var isPdSkin = false

                // An empty or null account id skips the first request, so only the device query
                // counts.
                if (!userId.isNullOrEmpty()) {
                    val rsp = withContext(Dispatchers.IO) {
                        RetrofitFactory.iapApi
                            .purchaseGoodsNum(accountId = userId)
                    }
                    for (item in rsp) {
                        if (item.num > 0) {
                            // else-if: an item whose code matches the vip string never also sets
                            // the skin flag, and only items with num above zero count.
                            if (item.goods_code.contains("animalface.vip.permanent")) {
                                isProVip = true
                            } else if (item.goods_code.contains(
                                    "animalface.skinpro.permanent"
                                )
                            ) {
                                isPdSkin = true
                            }
                        }
                    }

                    AppLog.logDebug("SplashFragment", "purchaseGoodsNum=$rsp")
                }

                val rsp = withContext(Dispatchers.IO) {
                    RetrofitFactory.iapApi
                        .purchaseGoodsNum(accountId = AppUtil.getAndroidId())
                }
                AppLog.logDebug("SplashFragment", "purchaseGoodsNum=$rsp")

                for (item in rsp) {
                    if (item.num > 0) {
                        if (item.goods_code.contains("animalface.vip.permanent")) {
                            isProVip = true
                        } else if (item.goods_code.contains(
                                "animalface.skinpro.permanent"
                            )
                        ) {
                            isPdSkin = true
                        }
                    }
                }

                // Both flags are written only after both replies are processed, so a partial
                // result is never applied.
                PrivilegeManager.setVipPermanent(isProVip)
                PrivilegeManager.setProSkinApiUnlimited(isPdSkin)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        GlobalScope.launch(Dispatchers.IO) {
            IapUtils.verifyIapOrder()
        }

        StatisticReporter.reportAbTest(
            StatisticReporter.newParams(
                "start_show"
            )
        )

        // Called with an empty callback; this code does not wait for the result.
        activityViewModel.validSubscription { }

        GlobalScope.launch {
            CommonUtil.initModels(requireContext())
        }

        // Consumes the flag that the accept callback sets before it calls initSdk, so this report
        // fires once per acceptance.
        if (agreementClicked) {
            agreementClicked = false
            StatisticReporter.reportAbTest(
                StatisticParams(
                    entrance = "1",
                    operationCode = "agreement_click"
                )
            )
        }

        FaceUiHelper.initStyleNames(requireContext())

        // Bugly
        if (App.isMainProcess()) {
            // Crash reporting starts only in the main process.
            CrashReport.initCrashReport(requireContext(), "YOUR_BUGLY_APP_ID", false)
        }

        // Assumes the host is MainActivity; the cast throws ClassCastException in any other host.
        val activity = requireActivity()
        (activity as MainActivity).reportStayTime()
    }

    /**
     * Example: group "2" with LONG_TUTORIAL_A0_FINISH true and both SHOW_LONG_TUTORIAL flags false
     * means no tutorial is pending, so the interstitial is shown.
     */
    private fun shouldShowInterstitial(): Boolean {
        // Groups 4, 5 and 6 always get the interstitial; any other group
        // gets it only once the long tutorial is no longer pending.
        return DeviceInfo.group == "4" ||
            DeviceInfo.group == "5" ||
            DeviceInfo.group == "6" ||
            !isLongTutorialPending()
    }

    /**
     * On a fresh install LONG_TUTORIAL_A0_FINISH is false, so this returns true until a tutorial
     * choice writes it; either SHOW flag also makes it true.
     */
    private fun isLongTutorialPending(): Boolean {
        return !SharedPrefsUtil.getBooleanWithDefault("LONG_TUTORIAL_A0_FINISH", false) ||
            SharedPrefsUtil.getBooleanWithDefault("SHOW_LONG_TUTORIAL_ANIMAL", false) ||
            SharedPrefsUtil.getBooleanWithDefault("SHOW_LONG_TUTORIAL_FACE", false)
    }

    /**
     * Returns true only when the agreement is already stored. On the dialog path it returns false
     * at once, and the dialog callback drives what happens next.
     */
    private fun checkUserAgreement(): Boolean {
        return if (SharedPrefsUtil.getBooleanWithDefault(
                "USER_AGREEMENT",
                false
            )
        ) {
            initSdk()
            true
        } else {
            UserAgreementDialog.show(childFragmentManager) { isAgreed ->
                if (isAgreed) {
                    // Accepting marks the launch animation as done, so the final step does not
                    // wait the 2800 ms.
                    launchAnimationDone = true
                    agreementClicked = true
                    initSdk()
                    splashViewModel.runNextStep()
                } else {
                    // Declining reports entrance "2" and shows the retention dialog without
                    // calling runNextStep, so the flow stays at this step.
                    StatisticReporter.reportAbTest(
                        StatisticParams(
                            entrance = "2",
                            operationCode = "agreement_click"
                        )
                    )
                    UserRetentionDialog.show(childFragmentManager)
                }
            }
            false
        }
    }

    /**
     * Opens subscription scene 1 only on the first launch, for a device that is not activated, not
     * VIP and not in groups 1, 2, 3, 7 or 8, and only once per view model; in every other case the
     * flow advances directly.
     */
    private fun checkSubscribe() {
        AppLog.logDebug("SplashFragment", "checkSubscribe")

        if (SharedPrefsUtil.getBooleanWithDefault("FIRST_LAUNCH_FLAG_1", true) &&
            !ActivationHelper.isActivated() &&
            !splashViewModel.interstitialFlag &&
            DeviceInfo.group != "1" &&
            DeviceInfo.group != "2" &&
            DeviceInfo.group != "3" &&
            DeviceInfo.group != "7" &&
            DeviceInfo.group != "8" &&
            !PrivilegeManager.isVipActive()
        ) {
            // Set before navigating, so re-entering this step cannot open scene 1 a second time.
            splashViewModel.interstitialFlag = true

            toSubscribe1 {
                AppLog.logDebug("SplashFragment", "没有场景1")

                if (isRemoving) { // 中断流程
                    AppLog.logDebug("SplashFragment", "isRemoving")
                    return@toSubscribe1
                }

                // subscribed is set by a load failure or result code 1001 from either splash ad,
                // and then scene 17 follows scene 1.
                if (splashViewModel.subscribed) {
                    toSubscribe17()
                } else {
                    splashViewModel.runNextStep()
                }
            }
        } else {
            splashViewModel.runNextStep()
        }
    }

    /**
     * Ends the flow by choosing a destination. Both the delayed runnable and onResume can call it;
     * the vipChecked guard inside the coroutine lets only the first call navigate.
     */
    private fun finishLaunch() {
        AppLog.logDebug("SplashFragment", "doFinal")

        lifecycleScope.launch(Dispatchers.Main) {
            if (splashViewModel.vipChecked) return@launch
            splashViewModel.vipChecked = true

            // On the first launch or while a tutorial is pending, FIRST_LAUNCH_FLAG_1 is cleared
            // and the device group is used as the tutorial choice.
            if (SharedPrefsUtil.getBooleanWithDefault(
                    "FIRST_LAUNCH_FLAG_1",
                    true
                ) ||
                isLongTutorialPending()
            ) {
                SharedPrefsUtil.putBoolean2("FIRST_LAUNCH_FLAG_1", false)

                if (ActivationHelper.isActivated()) {
                    ImitateCameraFragment.demoMode = true
                }

                onTutorialFinished(DeviceInfo.group)
            } else {
                // Later launches: an activated device goes to the campaign guide; a finished long
                // tutorial or the IS_USE_SELF_PHOTO_DO_ANY flag goes straight to main.
                if (ActivationHelper.isActivated()) {
                    ImitateCameraFragment.demoMode = true
                    showGuide()
                } else if (SharedPrefsUtil.getBooleanWithDefault(
                        "LONG_TUTORIAL_FINISH",
                        false
                    )
                ) {
                    gotoMain()
                } else if (SharedPrefsUtil.getBooleanWithDefault(
                        "IS_USE_SELF_PHOTO_DO_ANY",
                        false
                    )
                ) {
                    gotoMain()
                } else {
                    // The daily guide is shown at most once per calendar day. Example: the stored
                    // time is from yesterday, so it is updated to now and the guide is shown, and
                    // a second launch the same day goes to main. When isFirstLaunchToday is true,
                    // this branch goes to main.
                    if (!TimeUtil.isFirstLaunchToday()) {
                        val guideTime =
                            SharedPrefsUtil.getLong2("DAILY_GUIDE_TIME_MILL", 0)
                        val now = System.currentTimeMillis()
                        if (!TimeUtil.isSameDay(guideTime, now)) {
                            SharedPrefsUtil.putLong2("DAILY_GUIDE_TIME_MILL", now)
                            GuideState.showNewUserGuide = false
                            showGuide()
                        } else {
                            gotoMain()
                        }
                    } else {
                        gotoMain()
                    }
                }
            }
        }
    }

    private fun maybeCloseAd() {
        // The second ad is preloaded, and initDone is set, only for devices where guideShown is
        // true or activation is present; the first ad is shown in both cases.
        if (splashViewModel.guideShown || ActivationHelper.isActivated()) {
            openAd2Ads.preload(requireActivity(), 497)
            splashViewModel.initDone = true
        }
        showOpenAd1()
    }

    /**
     * Shows the second splash ad into the shared ad container. Load failure, close, show failure
     * and result code 1001 are all guarded by adShown, so only the first of them advances the
     * flow. Load failure and code 1001 also set subscribed.
     */
    private fun checkOpenAd2() {
        AppLog.logDebug("SplashFragment", "checkOpenAd2")

        // The slot id comes from the ad_config task's secondPageId, and the container is retagged
        // "_second" so it is not mistaken for the first ad's "_launch" tag.
        openAd2Ads.pageId = "6"
        openAd2Ads.show(
            requireActivity(),
            497,
            TFManager.findTask(AdConfig::class.java)["ad_config"].secondPageId,
            binding.layoutAd.apply {
                tag = AdTag("_second")
            },
            object : AdManager.AdLoadDataListener() {
                override fun onAdLoadFail(adSdk: AdSdkParam?, adPosition: Int, code: String?) {
                    AppLog.logDebug("SplashFragment", "OpenAd2 onAdLoadFail")

                    // Guard against a second callback for the same ad, for example a close
                    // arriving after a show failure.
                    if (splashViewModel.adShown) return
                    splashViewModel.adShown = true

                    if (isRemoving) { // 中断流程
                        AppLog.logDebug("SplashFragment", "isRemoving")
                        return
                    }

                    splashViewModel.subscribed = true
                    splashViewModel.runNextStep()
                }
            },
            object : AdData.LoggingAdEventListener() {
                override fun onAdClosed2(adData: AdData?) {
                    AppLog.logDebug("SplashFragment", "OpenAd2 onAdClosed")

                    if (splashViewModel.adShown) return
                    splashViewModel.adShown = true

                    if (isRemoving) { // 中断流程
                        AppLog.logDebug("SplashFragment", "isRemoving")
                        return
                    }

                    splashViewModel.runNextStep()
                }

                override fun onAdShowFail2(adData: AdData?) {
                    AppLog.logDebug("SplashFragment", "OpenAd2 onAdShowFail")

                    if (splashViewModel.adShown) return
                    splashViewModel.adShown = true

                    if (isRemoving) { // 中断流程
                        AppLog.logDebug("SplashFragment", "isRemoving")
                        return
                    }

                    splashViewModel.runNextStep()
                }
            },
            {
                // Only result code 1001 is handled; every other code is ignored here and leaves
                // the step waiting for the listeners.
                if (it == 1001) {
                    AppLog.logDebug("SplashFragment", "OpenAd2 STATE_DISABLE")

                    if (splashViewModel.adShown) return@show
                    splashViewModel.adShown = true

                    if (isRemoving) { // 中断流程
                        AppLog.logDebug("SplashFragment", "isRemoving")
                        return@show
                    }

                    splashViewModel.subscribed = true
                    splashViewModel.runNextStep()
                }
            }
        )
    }

    /**
     * Pops entries above the splash destination, keeping splash itself, then follows the toHome
     * action.
     */
    private fun gotoMain() {
        AppLog.logDebug("SplashFragment", "gotoMain")

        findNavController().popBackStack(R.id.splashFragment, false)
        findNavController().navigate(SplashFragmentDirections.toHome())
    }

    /**
     * choice is the device group string. Each known value except "3" marks the A0 tutorial
     * finished and routes at once; "3" shows a picker and marks it only on tap. Any other value,
     * or null, navigates nowhere.
     */
    private fun handleTutorialChoice(choice: String?) {
        when (choice) {
            "1" -> {
                SharedPrefsUtil.putBoolean2("LONG_TUTORIAL_A0_FINISH", true)
                gotoFaceHome(choice)
            }

            "2" -> {
                SharedPrefsUtil.putBoolean2("LONG_TUTORIAL_A0_FINISH", true)
                gotoAnimalHome("animal")
            }

            "3" -> {
                StatisticReporter.reportAbTest(StatisticParams(operationCode = "long_choice_show"))
                // A repeat count of -1 loops both choice animations until the user picks one.
                binding.layoutAnimalFace.root.visibility = View.VISIBLE
                binding.layoutAnimalFace.pagAnimal.setPath("assets://pf_choice_animal.pag")
                binding.layoutAnimalFace.pagAnimal.setRepeatCount(-1)
                binding.layoutAnimalFace.pagAnimal.play()
                binding.layoutAnimalFace.pagFace.setPath("assets://pf_choice_looks.pag")
                binding.layoutAnimalFace.pagFace.setRepeatCount(-1)
                binding.layoutAnimalFace.pagFace.play()

                // Each option reports long_choice_click with its own entrance ("2" for animal, "1"
                // for face) before it marks A0 finished and routes.
                binding.layoutAnimalFace.csAnimal.setOnClickListener(object : ThrottledClickListener {
                    override fun onThrottledClick(v: View?) {
                        StatisticReporter.reportAbTest(
                            StatisticParams(
                                entrance = "2",
                                operationCode = "long_choice_click"
                            )
                        )
                        SharedPrefsUtil.putBoolean2("LONG_TUTORIAL_A0_FINISH", true)
                        gotoAnimalHome("animal")
                    }
                })

                binding.layoutAnimalFace.csFace.setOnClickListener(object : ThrottledClickListener {
                    override fun onThrottledClick(v: View?) {
                        StatisticReporter.reportAbTest(
                            StatisticParams(
                                entrance = "1",
                                operationCode = "long_choice_click"
                            )
                        )
                        SharedPrefsUtil.putBoolean2("LONG_TUTORIAL_A0_FINISH", true)
                        gotoFaceHome(choice)
                    }
                })
            }

            "4" -> {
                SharedPrefsUtil.putBoolean2("LONG_TUTORIAL_A0_FINISH", true)
                gotoHomeDirect()
            }

            "5" -> {
                SharedPrefsUtil.putBoolean2("LONG_TUTORIAL_A0_FINISH", true)
                gotoAnimalResult()
            }

            "6" -> {
                SharedPrefsUtil.putBoolean2("LONG_TUTORIAL_A0_FINISH", true)
                gotoStickerResult()
            }

            "7" -> {
                SharedPrefsUtil.putBoolean2("LONG_TUTORIAL_A0_FINISH", true)
                // Passes "7" through gotoFaceHome, so it is stored as the SHOW_FACE_OR_CAMERA
                // value.
                gotoFaceHome(choice)
            }

            "8" -> {
                SharedPrefsUtil.putBoolean2("LONG_TUTORIAL_A0_FINISH", true)
                // Same route as "2" except that the recorded tutorial question is "animal2".
                gotoAnimalHome("animal2")
            }
        }
    }

    /**
     * Routes on case-insensitive substrings of questionId and questionType, and the first match
     * wins. Example: a campaign "DongWu_Look" contains "dongwu", so it goes to the animal result
     * even though it also contains "look". While isBeforeAdSubLimit is true, the animal result
     * wins whatever the strings are.
     */
    private fun showGuide() {
        AppLog.logDebug("SplashFragment", "showGuide viewModel.campaign=" + splashViewModel.questionId)

        if (TimeUtil.isBeforeAdSubLimit() ||
            splashViewModel.questionId.contains("dongwu", true)) {
            AppLog.logDebug("SplashFragment", "Channel234TimeLimited or USER_TYPE_FACE")

            gotoAnimalResult()
        } else if (splashViewModel.questionId.contains("look", true) ||
            splashViewModel.questionType.contains("baidu", true)) {
            AppLog.logDebug("SplashFragment", "USER_TYPE_LOOK or CHANNEL_TYPE_BAIDU")

            gotoHomeDirect()
        } else if (splashViewModel.questionId.contains("mask", true)
        ) {
            AppLog.logDebug("SplashFragment", "USER_TYPE_MASK")

            gotoStickerResult()
        } else {
            AppLog.logDebug("SplashFragment", "ELSE")
            gotoHomeDirect()
        }
    }

    /**
     * The first logo plays once. When it ends it sets launchAnimationDone and hands over to the
     * looping second logo in pagImageLogo2.
     */
    private fun playLaunchAnimation() {
        binding.pagImageLogo.setPath("assets://launch_1_zh.pag")
        binding.pagImageLogo.setRepeatCount(1)
        binding.pagImageLogo.addListener(object : PAGImageView.PAGImageViewListener {
            override fun onAnimationStart(pagImageView: PAGImageView) {
                // The loading text is chosen when the first logo starts, before finishLaunch can
                // clear FIRST_LAUNCH_FLAG_1.
                updateLoadingText()
            }

            override fun onAnimationEnd(pagImageView: PAGImageView) {
                launchAnimationDone = true

                binding.pagImageLogo2.setPath("assets://launch_2_zh.pag")
                binding.pagImageLogo2.setRepeatCount(-1)
                binding.pagImageLogo2.play()
            }

            override fun onAnimationCancel(pagImageView: PAGImageView) {
            }

            override fun onAnimationRepeat(pagImageView: PAGImageView) {
            }

            override fun onAnimationUpdate(pagImageView: PAGImageView) {
            }
        })
        binding.pagImageLogo.play()
    }

    /**
     * The loading animation loops until it is paused in onPause.
     */
    private fun playLoadingAnimation() {
        binding.pagView.setPath("assets://launch_loading.pag")
        binding.pagView.setRepeatCount(-1)
        binding.pagView.play()
    }

    /**
     * Picks the first-launch text only while FIRST_LAUNCH_FLAG_1 is still true; finishLaunch
     * clears that flag on the first launch.
     */
    private fun updateLoadingText() {
        val isFirstLaunch = SharedPrefsUtil.getBooleanWithDefault("FIRST_LAUNCH_FLAG_1", true)

        if (isFirstLaunch) {
            binding.tvLoading.text = getString(R.string.first_launch_loading)
        } else {
            binding.tvLoading.text = getString(R.string.launch_loading)
        }
    }

    /**
     * Shows the first splash ad using the ad_config pageId and the "_launch" tag. Its four exits
     * share the tutorialFinished guard, so only the first one advances the flow; load failure and
     * code 1001 also set subscribed.
     */
    private fun showOpenAd1() {
        AppLog.logDebug("SplashFragment", "showOpenAd1")

        openAd1Ads.pageId = "6"
        openAd1Ads.show(
            requireActivity(),
            466,
            TFManager.findTask(AdConfig::class.java)["ad_config"].pageId,
            binding.layoutAd.apply {
                tag = AdTag("_launch")
            },
            object : AdManager.AdLoadDataListener() {
                override fun onAdLoadFail(adSdk: AdSdkParam?, adPosition: Int, code: String?) {
                    AppLog.logDebug("SplashFragment", "OpenAd1 onAdLoadFail")

                    // The first exit wins; later callbacks for this ad return without touching the
                    // flow.
                    if (splashViewModel.tutorialFinished) return
                    splashViewModel.tutorialFinished = true

                    if (isRemoving) { // 中断流程
                        AppLog.logDebug("SplashFragment", "isRemoving")
                        return
                    }

                    splashViewModel.subscribed = true
                    splashViewModel.runNextStep()
                }
            },
            object : AdData.LoggingAdEventListener() {
                override fun onAdClosed2(adData: AdData?) {
                    AppLog.logDebug("SplashFragment", "OpenAd1 onAdClosed")

                    if (splashViewModel.tutorialFinished) return
                    splashViewModel.tutorialFinished = true

                    if (isRemoving) { // 中断流程
                        AppLog.logDebug("SplashFragment", "isRemoving")
                        return
                    }

                    splashViewModel.runNextStep()
                }

                override fun onAdShowFail2(adData: AdData?) {
                    AppLog.logDebug("SplashFragment", "OpenAd1 onAdShowFail")

                    if (splashViewModel.tutorialFinished) return
                    splashViewModel.tutorialFinished = true

                    if (isRemoving) { // 中断流程
                        AppLog.logDebug("SplashFragment", "isRemoving")
                        return
                    }

                    splashViewModel.runNextStep()
                }
            },
            {
                if (it == 1001) {
                    AppLog.logDebug("SplashFragment", "OpenAd1 STATE_DISABLE")

                    if (splashViewModel.tutorialFinished) return@show
                    splashViewModel.tutorialFinished = true

                    if (isRemoving) { // 中断流程
                        AppLog.logDebug("SplashFragment", "isRemoving")
                        return@show
                    }

                    splashViewModel.subscribed = true
                    splashViewModel.runNextStep()
                }
            }
        )
    }

    /**
     * The order of checks matters: an unfinished A0 tutorial is routed first, then a pending
     * animal tutorial, then a pending face tutorial, else main.
     */
    private fun onTutorialFinished(choice: String?) {
        AppLog.logDebug("SplashFragment", "启动流程 6.长流程 完成")

        when {
            !SharedPrefsUtil.getBooleanWithDefault("LONG_TUTORIAL_A0_FINISH", false) -> {
                handleTutorialChoice(choice)
            }

            SharedPrefsUtil.getBooleanWithDefault("SHOW_LONG_TUTORIAL_ANIMAL", false) -> {
                // Group "8" keeps its own question value "animal2" on later launches.
                gotoAnimalHome(if (choice == "8") "animal2" else "animal")
            }

            SharedPrefsUtil.getBooleanWithDefault("SHOW_LONG_TUTORIAL_FACE", false) -> {
                gotoFaceHome(choice)
            }

            else -> {
                gotoMain()
            }
        }
    }

    /**
     * The choice is saved only when LONG_TUTORIAL_QUESTION is empty, so the first recorded value
     * is kept. SHOW_LONG_TUTORIAL_ANIMAL is set, which keeps isLongTutorialPending true on later
     * launches while it stays set.
     */
    private fun gotoAnimalHome(choice: String?) {
        if (choice != null) {
            val questionId = SharedPrefsUtil.getString2("LONG_TUTORIAL_QUESTION")
            if (questionId.isNullOrEmpty()) {
                SharedPrefsUtil.putString2("LONG_TUTORIAL_QUESTION", choice)
            }
        }

        HomeViewPagerFragment.savedPosition = 0
        SharedPrefsUtil.putBoolean2("SHOW_LONG_TUTORIAL_ANIMAL", true)
        gotoMain()
    }

    /**
     * Opens home on the face analysis tab and sets SHOW_LONG_TUTORIAL_FACE, which keeps
     * isLongTutorialPending true on later launches while it stays set.
     */
    private fun gotoFaceHome(choice: String?) {
        HomeViewPagerFragment.savedPosition = HomeViewPagerFragment.faceAnalyseTabIndex
        SharedPrefsUtil.putBoolean2("SHOW_LONG_TUTORIAL_FACE", true)
        // A null choice leaves the reader's default "1".
        SharedPrefsUtil.putString2("SHOW_FACE_OR_CAMERA", choice ?: "1")

        gotoMain()
    }

    /**
     * Opens home on the face analysis tab with pendingRestore and both home guide flags set,
     * without touching any tutorial preference.
     */
    private fun gotoHomeDirect() {
        HomeViewPagerFragment.savedPosition = HomeViewPagerFragment.faceAnalyseTabIndex
        HomeViewPagerFragment.pendingRestore = true
        GuideState.showHomeGuide = true
        GuideState.showHomeTips = true
        gotoMain()
    }

    /**
     * Unlike the home routes, this one enters the guide graph with function 1 instead of calling
     * gotoMain, and it sets autoBack on the animal result screen.
     */
    private fun gotoAnimalResult() {
        HomeViewPagerFragment.savedPosition = 2
        ResultAnimalFragment.autoBack = true
        ImitateCameraFragment.cameraType = 3
        findNavController().navigate(R.id.action_splashFragment_to_guideNavGraph, Bundle().apply { putInt("function", 1) })
    }

    /**
     * Enters the same guide graph as gotoAnimalResult but with function 5 and gender 1, and it
     * sets autoBack on the sticker result screen.
     */
    private fun gotoStickerResult() {
        HomeViewPagerFragment.savedPosition = 2
        ResultInsStickerFragment.autoBack = true
        ImitateCameraFragment.cameraType = 3
        findNavController().navigate(R.id.action_splashFragment_to_guideNavGraph, Bundle().apply {
            putInt("function", 5)
            putInt("gender", 1)
        })
    }

    /**
     * The caller's lambda runs as onFinish when scene "1" ends, tied to this fragment's lifecycle
     * and scope.
     */
    private fun toSubscribe1(function: () -> Unit) {
        AppLog.logDebug("SplashFragment", "toSubscribe1")

        (requireActivity() as MainActivity).navigateSubScene(
            "1",
            lifecycleScope,
            lifecycle,
            onFinish = function
        )
    }

    /**
     * Opens scene "17" and advances the flow when it finishes, unless the fragment is being
     * removed.
     */
    private fun toSubscribe17() {
        AppLog.logDebug("SplashFragment", "toSubscribe17")

        (requireActivity() as MainActivity).navigateSubScene(
            "17",
            lifecycleScope,
            lifecycle,
            onFinish = {
                AppLog.logDebug("SplashFragment", "没有场景17")

                if (isRemoving) { // 中断流程
                    AppLog.logDebug("SplashFragment", "isRemoving")
                    return@navigateSubScene
                }

                splashViewModel.runNextStep()
            }
        )
    }
}
