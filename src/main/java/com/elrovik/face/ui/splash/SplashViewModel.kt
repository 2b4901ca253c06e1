/*
 * Drives the splash flow as a queue of Step values: buildSteps loads six stages in a fixed order,
 * and each runNextStep call pops one and posts it to stepEvent for the observer. The toggle stage
 * waits on startCheckTask, which posts a ToggleStep(true) straight to stepEvent once LibInit and
 * TFManager both report ready, or after at most six one-second polls. Separately, getQuestion
 * fetches a module tree, turns the children of one face-type module into a sorted tutorial step
 * list, saves it in shared preferences, and falls back to fixed lists on failure. Interstitial
 * preloading and day-two retention reporting are independent checks.
 */
package com.elrovik.face.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrovik.face.App
import com.elrovik.face.data.mode.param.DeviceIntegrated
import com.elrovik.face.data.mode.param.ParamGetModuleTree
import com.elrovik.face.data.pet.SignInRewardHelper
import com.elrovik.face.data.repo.Repository
import com.elrovik.face.lib.LibInit
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.lib.tf.task.Switch
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.PrivilegeManager
import com.elrovik.face.utils.SettingsFlags
import com.elrovik.face.utils.SharedPrefsUtil
import com.elrovik.face.utils.TimeUtil
import com.selmeno.v2.TTKEventParam
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import tasks.AdConfig
import activation.ActivationHelper
import config.DeviceInfo
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class SplashViewModel : ViewModel() {
    /**
     * Plain flags kept on the ViewModel, so they survive configuration changes along with it.
     */
    var initDone = false
    var questionId = ""
    var questionType = ""
    var vipChecked = false
    var startTime = 0L
    var pollCount = 0L
    /**
     * Held in memory only, so the retention event is sent at most once per ViewModel instance, not
     * once per install.
     */
    private var day2Reported = false
    var tutorialFinished = false
    var subscribed = false
    var adShown = false
    var interstitialFlag = false
    var guideShown = false

    //event
    val stepEvent = MutableLiveData<Step>()
    /**
     * Pending stages in run order; runNextStep removes them from the head.
     */
    val stepQueue: LinkedList<Step> = LinkedList()
    /**
     * Holds the poll subscription; clear() disposes it but leaves the container usable for a later
     * startCheckTask.
     */
    private val disposables = CompositeDisposable()


    // 每秒检查一次买量识别和 TF 初始化状态，达到 limit 次后不再等待
    private class PollConsumer(private val limit: Long, private val model: SplashViewModel) :
        Consumer<Any> {

        @Throws(Exception::class)
        override fun accept(t: Any) {
            // The cast holds because intervalRange emits Long values.
            checkPollResult(t as Long)
        }

        private fun checkPollResult(l: Long) {
            val ready = LibInit.isAbReady()
            val tfInitDone = TFManager.active
            AppLog.logDebug(
                "SplashViewModel",
                "开始轮询买量状态=$l QRBuychannelProxy.isDone=$ready TFManager.isInitDone()=$tfInitDone"
            )
            // The limit matches the last value emitted, so the final tick always releases the
            // flow. The poll stops on the first release.
            if ((LibInit.isAbReady() && TFManager.active) || l >= limit) {
                // Disposing first stops any later tick, so this poll posts no second
                // ToggleStep(true).
                model.clearDisposables()
                model.stepEvent.postValue(ToggleStep(true))
            }
        }
    }

    /**
     * Posts ToggleStep(true) at once when both readiness checks pass; otherwise it polls.
     * intervalRange(1, 6, 0, 1, SECONDS) emits 1 immediately, then 2 through 6 one second apart,
     * so the wait ends by about five seconds at the latest.
     */
    fun startCheckTask() {
        if (LibInit.isAbReady() && TFManager.active) {
            stepEvent.postValue(ToggleStep(true))
        } else {
            val disposable: Disposable = Observable.intervalRange(
                1L,
                6L,
                0L,
                1L,
                TimeUnit.SECONDS
            ).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    PollConsumer(6, this@SplashViewModel)
                ) {
                    // A stream error also releases the flow, so an error does not leave the splash
                    // waiting on this step.
                    AppLog.logError(
                        "SplashViewModel",
                        "轮询买量结果超时 放弃等待"
                    )

                    stepEvent.postValue(ToggleStep(true))
                }
            disposables.add(disposable)
        }
    }

    /**
     * Loads the long-tutorial step list for the device's A/B group.
     */
    fun applyToggle() {
        // DeviceInfo.group is passed as the type code that getQuestion maps to a face-type module
        // name.
        getQuestion(DeviceInfo.group)
    }

    override fun onCleared() {
        // Stops a running poll when the ViewModel is destroyed; viewModelScope cancels the
        // getQuestion coroutine on its own.
        clearDisposables()
    }

    fun clearDisposables() {
        disposables.clear()
    }

    /**
     * Created on first access; the getter returns the same list each time, so getQuestion and
     * fillStepList fill one shared list.
     */
    private val stepListLazy: Lazy<MutableList<String>> = lazy { mutableListOf<String>() }
    val stepList: MutableList<String> get() = stepListLazy.value
    /**
     * Fallback used when the module tree fetch fails, and it does nothing if a list is already
     * present. Type "7" gets a list with D1 and D2 in place of B1 and B2. Every other type,
     * including unknown codes, gets the second list. Either list has 14 entries.
     */
    private fun fillStepList(questionType: String) {
        if (stepList.isEmpty()) {
            if (questionType == "7") {
                stepList.apply {
                    add("A0")
                    add("A1")
                    add("A2")
                    add("A3")
                    add("A4")
                    add("A5")
                    add("B3")
                    add("B4")
                    add("C1")
                    add("C2")
                    add("C4")
                    add("C5")
                    add("D1")
                    add("D2")
                }
            } else {
                stepList.apply {
                    add("A0")
                    add("A1")
                    add("A2")
                    add("A3")
                    add("A4")
                    add("A5")
                    add("B1")
                    add("B2")
                    add("B3")
                    add("B4")
                    add("C1")
                    add("C2")
                    add("C4")
                    add("C5")
                }
            }
            // Saved as JSON under the same key getQuestion writes, so readers of that key see
            // whichever list was built.
            SharedPrefsUtil.putString2(LONG_TUTORIAL_FACE_STEPS, SignInRewardHelper.toJson2(stepList))
        }
    }


    /**
     * Sends the retention event only after the first day has passed, as TimeUtil judges it.
     */
    fun reportDay2Retention() {
        //统计次留，首日过后只上报一次
        if (!day2Reported && !TimeUtil.isWithinFirstDay()) {
            val ttkEventParam = TTKEventParam()
            ttkEventParam.eventType = TTKEventParam.EventType.day2Retention
            ActivationHelper.report(App.application, ttkEventParam)
            day2Reported = true
        }
    }

    fun preLoadInterAd(){
        // 第一天新增的，是不能弹出任何广告的
        if (TimeUtil.isFirstLaunchToday()) {
            // A user counted as new today never gets the home interstitial flag, whatever the
            // config says.
            SettingsFlags.homeInterstitialAdFlag = false
        } else {
            // A missing timestamp reads as 0, so the first preload ever is treated as a new day.
            val long = SharedPrefsUtil.getLong2(DAILY_PRELOAD_INTER_AD_TIME_MILL, 0L)
            val currentTimeMillis = System.currentTimeMillis()
            if(!TimeUtil.isSameDay(long,currentTimeMillis)){
                // The day is marked before the config check, so a day whose check gives false is
                // not retried on later launches that day.
                SharedPrefsUtil.putLong2(DAILY_PRELOAD_INTER_AD_TIME_MILL,currentTimeMillis)
                // The flag is true only when the remote ad config value equals Switch.ON.tag and
                // the user has no active VIP privilege.
                if(TFManager.findTask(AdConfig::class.java).getConfig(AD_CONFIG).value == Switch.ON.tag
                    && !PrivilegeManager.isVipActive()){//特权用户不预加载
                    SettingsFlags.homeInterstitialAdFlag = true
                }else{
                    SettingsFlags.homeInterstitialAdFlag = false
                }
            }else{
                // Already checked today, so later launches on the same day leave the flag false.
                SettingsFlags.homeInterstitialAdFlag = false
            }
        }
        AppLog.logDebug("SplashFragment", "preLoadInterAd homeInterstitialAdFlag=${SettingsFlags.homeInterstitialAdFlag}")
    }

    fun buildSteps() {
        // Filled only while empty, so a repeated call does not queue the stages twice or restart
        // the flow.
        if (stepQueue.isEmpty()) {
            AppLog.logDebug("SplashViewModel", "1.装载隐私弹窗流程")
            stepQueue.add(PrivacyDialogStep)

            AppLog.logDebug("SplashViewModel", "2.装载买量识别和ab检查")
            // This queued ToggleStep carries showPopup false; the one startCheckTask posts carries
            // true.
            stepQueue.add(ToggleStep())

            AppLog.logDebug("SplashViewModel", "3.装载开屏开屏广告1流程 ")
            stepQueue.add(SplashAd1Step)

            AppLog.logDebug("SplashViewModel", "4.装载开屏开屏广告2流程 ")
            stepQueue.add(SplashAd2Step)

            AppLog.logDebug("SplashViewModel", "5.装载启动订阅流程")
            stepQueue.add(SubscribeStep)

            AppLog.logDebug("SplashViewModel", "6.装载订阅后主页流程")
            stepQueue.add(SubscribedHomeStep)

            // Starts the first stage, PrivacyDialogStep; each later stage runs only when
            // runNextStep is called again.
            runNextStep()
        }
    }


    /**
     * Pops the head stage and posts it. An empty queue returns early, which also keeps pop() from
     * throwing NoSuchElementException. postValue hands the value over to the main thread, so two
     * posts before that thread runs deliver only the later step.
     */
    fun runNextStep() {
        if (stepQueue.isEmpty()) {
            return
        }
        val inv = stepQueue.pop()
        AppLog.logDebug("SplashViewModel", "doNextStep task ${inv.javaClass.name} run ..")
        stepEvent.postValue(inv)
    }

    /**
     * The fetch runs on IO through flowOn, while collect runs in viewModelScope's main-thread
     * context.
     */
    fun getQuestion(type: String) {
        viewModelScope.launch {
            try {
                Repository.instance.getModuleTree(
                    ParamGetModuleTree(
                        device = DeviceIntegrated.createDefaultDeviceIntegrated(),
                        product_id = 30,
                        module_id = "1719989670441"
                    )
                ).flowOn(Dispatchers.IO)
                    .collect {
                        val moduleNames = mutableSetOf<String>()
                        // Maps the type code to the module whose children become steps; any
                        // unmatched code uses looks.
                        val faceType = when (type) {
                            "7" -> "looks2"
                            "8" -> "animal2"
                            "2" -> "animal"
                            else -> "looks"
                        }
                        // Child names go into a set, so a name repeated across matching modules
                        // appears once.
                        it.child_list?.forEach { module ->
                            if (module.module_name == faceType) {
                                module.child_list?.forEach { child ->
                                    moduleNames.add(child.module_name)
                                }
                            }
                        }
                        // Fills only an empty list, so the first emission that yields names wins.
                        // For example A10, B1, A2 and A1b sort as A2, A10, A1b, B1, because a
                        // suffix that is not a number counts as Int.MAX_VALUE.
                        if (stepList.isEmpty()) {
                            // 按字母前缀排序，再按数字后缀排序
                            stepList.addAll(moduleNames.toList().sortedWith(
                                compareBy(
                                    { it.takeWhile { c -> c.isLetter() } },
                                    { it.dropWhile { c -> c.isLetter() }.toIntOrNull() ?: Int.MAX_VALUE }
                                )
                            ))
                            // Written even when no module matched, in which case an empty list is
                            // saved.
                            SharedPrefsUtil.putString2(LONG_TUTORIAL_FACE_STEPS, SignInRewardHelper.toJson2(stepList))
                        }
                    }
            } catch (e: Exception) {
                // Rethrown so that cancelling viewModelScope stops the coroutine instead of
                // running the fallback.
                if (e is CancellationException) throw e
                e.printStackTrace()
                // Any failure other than cancellation, including one during collect, falls back to
                // the built-in step list for the same type.
                fillStepList(type)
            }
        }
    }

    /**
     * Shared preferences keys, plus the AdConfig entry name that preLoadInterAd reads.
     */
    companion object {
        private const val LONG_TUTORIAL_FACE_STEPS = "LONG_TUTORIAL_FACE_STEPS"
        private const val DAILY_PRELOAD_INTER_AD_TIME_MILL = "DAILY_PRELOAD_INTER_AD_TIME_MILL"
        private const val AD_CONFIG = "ad_config"
    }
}
