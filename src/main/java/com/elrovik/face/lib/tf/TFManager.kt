/*
 * Fetches remote configuration for a fixed list of ad tasks, hands each task its own section, then
 * decides whether to call ActivationHelper.activate. init asks TFProxy for the config keyed by the
 * tasks' ids, and parseConfig routes each "infos_<id>" object to that task's updateConfig.
 * activate runs after an empty response or a successful one, but not when the response reports
 * success false. During the first day only, the on...AdShown callbacks pass shown ads to
 * countEligibleAd. That method keeps per-kind counters in shared preferences and activates once
 * enough ads at or above the configured eCPM have been counted.
 */
package com.elrovik.face.lib.tf

import activation.ActivationHelper
import com.elrovik.face.lib.LibInit
import com.elrovik.face.lib.tf.task.AccountInfo
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.SettingsFlags
import com.elrovik.face.utils.SharedPrefsUtil
import com.elrovik.face.utils.TimeUtil
import com.sdk.ad.data.AdData
import org.json.JSONObject
import tasks.ActivationTask
import tasks.AdConfig
import tasks.AdTask
import tasks.AdTaskBase
import tasks.NativeExpressTTAdProcessorImpl
import tasks.NativeTTAdProcessorImpl
import tasks.SubscribeConfig

object TFManager {
    val instance get() = this
    /**
     * findTask returns the first element that is an instance of the requested class, so if a base
     * class is passed, the order of this list decides which task comes back.
     */
    private val mTaskList: List<AdTask> by lazy {
        listOf(
            AdConfig(),
            ActivationTask(),
            SubscribeConfig(),
            NativeExpressTTAdProcessorImpl(),
            NativeTTAdProcessorImpl(),
            // 在这里添加更多的任务实例化
        )
    }

    /**
     * Set to true by activate and never cleared in this object; it is volatile so other threads
     * reading it see the write.
     */
    @Volatile
    public var active = false

    /**
     * Each task's id becomes one requested sid, and the same id is later used to pick that task's
     * section out of the response.
     */
    suspend fun init() {
        // 按各任务id获取配置
        val sids = mTaskList.map {
            it.id
        }.toTypedArray()
        // An empty string comes back when there is no fresh cache and the remote request failed or
        // returned null.
        val response = TFProxy.getConfigWithSids(sids)
        // An empty response still runs the activation check, so a failed fetch does not block it.
        if (response.isEmpty()) {
            activate()
        } else {
            parseConfig(response)
        }
    }

    private fun parseConfig(response: String) {
        // JSONObject and getBoolean throw on malformed JSON or a missing "success" key, and init
        // does not catch this, so the exception reaches init's caller.
        val json = JSONObject(response)
        val success = json.getBoolean("success")
        // On success false the tasks keep their current config and activate is not called.
        if (!success) {
            return
        }
        val datas = json.getJSONObject("datas")
        mTaskList.forEach {
            // For a task with id 7 the key is "infos_7"; optJSONObject gives null when the key is
            // absent or not an object, and that task is then left unchanged.
            val data = datas.optJSONObject("infos_${it.id}")
            if (data != null) {
                it.updateConfig(data.toString())
            }
        }
        activate()
    }

    private fun activate() {
        active = true
        try {
            // When the A/B client is not ready, only SettingsFlags.pending is raised, and the
            // account check is left to whatever reads that flag.
            if (LibInit.isAbReady()) {
                val accountInfo = findTask(ActivationTask::class.java).getAccountInfo()
                // A null account info means activation happens right away; otherwise activation
                // waits for countEligibleAd.
                if (accountInfo == null) {
                    ActivationHelper.activate(null)
                    AppLog.logDebug("ACTIVATE", "accountid 不匹配或 placement为空，激活")
                }
            } else {
                SettingsFlags.pending = true
                AppLog.logDebug("ACTIVATE", "待激活SDK初始化完毕 然后确认是否要激活")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // 动态查找方法，允许使用对应任务的具体类型
    public fun <T : AdTaskBase> findTask(taskClass: Class<T>): T {
        // Linear scan over the lazily built list; if nothing matches, it throws instead of
        // returning null.
        for (task in mTaskList) {
            if (taskClass.isInstance(task)) {
                return taskClass.cast(task) ?: throw RuntimeException("not find class")
            }
        }
        throw RuntimeException("not find class")
    }

    /**
     * These three are plain aliases; each one delegates straight to findTask.
     */
    fun <T : AdTaskBase> get(taskClass: Class<T>) = findTask(taskClass)
    fun <T : AdTaskBase> getConfig(taskClass: Class<T>) = findTask(taskClass)
    fun <T : AdTaskBase> findConfig(taskClass: Class<T>) = findTask(taskClass)

    fun onSplashAdShown(adData: AdData) {
        // The first-day check comes first, so later shows are ignored even when account info
        // exists.
        if(!TimeUtil.isWithinFirstDay()) {
            return
        }
        val accountInfo = findTask(ActivationTask::class.java).getAccountInfo()
        if (accountInfo != null) {
            AppLog.logDebug("ACTIVATE", "adData ModuleId = ${adData.virtualModuleId}")
            AppLog.logDebug("ACTIVATE", "accountInfo.placement = ${accountInfo.placement}")
            AppLog.logDebug("ACTIVATE", "accountInfo.ecpm = ${accountInfo.ecpm}")
            AppLog.logDebug("ACTIVATE", "accountInfo.ecpm_show_count = ${accountInfo.ecpm_show_count}")
            AppLog.logDebug("ACTIVATE", "adData.getEcpm = ${adData.ecpm}")
            // Code "1" marks a splash show; the ecpm values are logged before counting.
            countEligibleAd(accountInfo, adData, "1")
        }
    }

    fun onInterstitialAdShown(adData: AdData) {
        if(!TimeUtil.isWithinFirstDay()) {
            return
        }
        val accountInfo = findTask(ActivationTask::class.java).getAccountInfo()
        if (accountInfo != null) {
            // Code "2" is used for every interstitial show, whatever its module id.
            countEligibleAd(accountInfo, adData, "2")
        }
    }

    fun onRewardAdShown(adData: AdData) {
        if(!TimeUtil.isWithinFirstDay()) {
            return
        }
        val accountInfo = findTask(ActivationTask::class.java).getAccountInfo()
        // Only module ids 468 and 530 are counted as reward shows (code "3"); other reward ads are
        // ignored.
        if (accountInfo != null && (adData.virtualModuleId == 468 || adData.virtualModuleId == 530)) {
            countEligibleAd(accountInfo, adData, "3")
        }
    }

    fun onBannerAdShown(adData: AdData) {
        if(!TimeUtil.isWithinFirstDay()) {
            return
        }
        val accountInfo = findTask(ActivationTask::class.java).getAccountInfo()
        if (accountInfo != null) {
            // 495 maps to code "4" and 465 to code "5"; banners with any other module id are
            // dropped.
            if (adData.virtualModuleId == 495) {
                countEligibleAd(accountInfo, adData, "4")
            } else if (adData.virtualModuleId == 465) {
                countEligibleAd(accountInfo, adData, "5")
            }
        }
    }

    /**
     * The code is matched with contains against the configured placement string, so a placement
     * such as "13" enables codes 1 and 3.
     */
    private fun countEligibleAd(accountInfo: AccountInfo, adData: AdData, placement: String) {
        if (accountInfo.placement.contains(placement)) {
            // The ad's ecpm, the configured ecpm and the configured show count must all be
            // non-blank; otherwise the show is dropped without counting.
            if (adData.ecpm.trim().isEmpty()) {
                // 拿不到广告的ecpm值
                return
            }
            if (accountInfo.ecpm.trim().isEmpty()) {
                // 配置的ecpm值为空，不处理
                return
            }
            if (accountInfo.ecpm_show_count.trim().isEmpty()) {
                // 配置的ecpm_show_count为空，不处理
                return
            }
            val configEcpmShowCount = accountInfo.ecpm_show_count.trim().toIntOrNull() ?: 0
            AppLog.logDebug("ACTIVATE", "configEcpmShowCount=${configEcpmShowCount}")
            // A configured count of 0 activates on the first matching show without touching any
            // counter.
            if (configEcpmShowCount == 0) {
                // 0表示直接激活
                ActivationHelper.activate(null)
                AppLog.logDebug("ACTIVATE", "满足条件 激活")
            } else {
                // Example: an ad from a source other than 76 with ecpm "1500" yields 15.0, which
                // passes a configured ecpm of "10".
                val adEcpm = getEcpmValue(adData)
                val configEcpm = accountInfo.ecpm.trim().toFloatOrNull() ?: 0f
                AppLog.logDebug("ACTIVATE", "广告ecpm = ${adEcpm}")
                AppLog.logDebug("ACTIVATE", "配置ecpm = ${configEcpm}")
                if (adEcpm >= configEcpm) {
                    val adVirtualModuleId = adData.virtualModuleId
                    // The counter is chosen by module id, not by code; the 466/474/497/527/538
                    // group is split by code, with "1" going to splash and anything else to inner.
                    when (adVirtualModuleId) {
                        // 信息流
                        465 -> {
                            val eligibleExpressInfoFlowAdCount =
                                SharedPrefsUtil.getInt2("ELIGIBLE_EXPRESS_INFO_FLOW_AD_COUNT", 0)
                            SharedPrefsUtil.putInt2(
                                "ELIGIBLE_EXPRESS_INFO_FLOW_AD_COUNT",
                                eligibleExpressInfoFlowAdCount + 1
                            )
                        }
                        // 横幅
                        495 -> {
                            val eligibleBannerAdCount =
                                SharedPrefsUtil.getInt2("ELIGIBLE_BANNER_AD_COUNT", 0)
                            SharedPrefsUtil.putInt2("ELIGIBLE_BANNER_AD_COUNT", eligibleBannerAdCount + 1)
                        }
                        // 激励视频
                        468 , 530-> {
                            val eligibleRewardAdCount =
                                SharedPrefsUtil.getInt2("ELIGIBLE_REWARD_AD_COUNT", 0)
                            SharedPrefsUtil.putInt2("ELIGIBLE_REWARD_AD_COUNT", eligibleRewardAdCount + 1)
                        }
                        // 开屏或全屏
                        466, 474, 497, 527, 538 -> {
                            if (placement == "1") {
                                // 开屏
                                val eligibleSplashAdCount =
                                    SharedPrefsUtil.getInt2("ELIGIBLE_SPLASH_AD_COUNT", 0)
                                SharedPrefsUtil.putInt2("ELIGIBLE_SPLASH_AD_COUNT", eligibleSplashAdCount + 1)
                            } else {
                                // 插屏
                                val eligibleInnerAdCount =
                                    SharedPrefsUtil.getInt2("ELIGIBLE_INNER_AD_COUNT", 0)
                                SharedPrefsUtil.putInt2("ELIGIBLE_INNER_AD_COUNT", eligibleInnerAdCount + 1)
                            }
                        }

                        else -> {
                            // 其它类型广告不计数
                        }
                    }

                    // 累加配置中各广告位的符合条件次数
                    var totalAdCount = 0
                    // Only counters whose code appears in the placement string are summed,
                    // whichever counter was just raised. For example, with placement "12", splash
                    // 2 and inner 1 give a total of 3, which activates when the show count is 3.
                    if (accountInfo.placement.contains("1")) {
                        val eligibleSplashAdCount =
                            SharedPrefsUtil.getInt2("ELIGIBLE_SPLASH_AD_COUNT", 0)
                        totalAdCount += eligibleSplashAdCount
                        AppLog.logDebug("ACTIVATE", "开屏次数 ${SharedPrefsUtil.getInt2("ELIGIBLE_SPLASH_AD_COUNT", 0)}")
                    }
                    if (accountInfo.placement.contains("2")) {
                        val eligibleInnerAdCount =
                            SharedPrefsUtil.getInt2("ELIGIBLE_INNER_AD_COUNT", 0)
                        totalAdCount += eligibleInnerAdCount
                        AppLog.logDebug("ACTIVATE", "插屏次数 ${SharedPrefsUtil.getInt2("ELIGIBLE_INNER_AD_COUNT", 0)}")
                    }
                    if (accountInfo.placement.contains("3")) {
                        val eligibleRewardAdCount =
                            SharedPrefsUtil.getInt2("ELIGIBLE_REWARD_AD_COUNT", 0)
                        totalAdCount += eligibleRewardAdCount
                        AppLog.logDebug("ACTIVATE", "激励视频次数 ${SharedPrefsUtil.getInt2("ELIGIBLE_REWARD_AD_COUNT", 0)}")
                    }
                    if (accountInfo.placement.contains("4")) {
                        val eligibleBannerAdCount =
                            SharedPrefsUtil.getInt2("ELIGIBLE_BANNER_AD_COUNT", 0)
                        totalAdCount += eligibleBannerAdCount
                        AppLog.logDebug("ACTIVATE", "banner次数 ${SharedPrefsUtil.getInt2("ELIGIBLE_BANNER_AD_COUNT", 0)}")
                    }
                    if (accountInfo.placement.contains("5")) {
                        val eligibleExpressInfoFlowAdCount =
                            SharedPrefsUtil.getInt2("ELIGIBLE_EXPRESS_INFO_FLOW_AD_COUNT", 0)
                        totalAdCount += eligibleExpressInfoFlowAdCount
                        AppLog.logDebug("ACTIVATE", "信息流次数 ${SharedPrefsUtil.getInt2("ELIGIBLE_EXPRESS_INFO_FLOW_AD_COUNT", 0)}")
                    }

                    // Counters are not cleared here, so every later qualifying show that keeps the
                    // total at or above the count calls activate again.
                    if (totalAdCount >= configEcpmShowCount) {
                        // 满足条件，激活
                        ActivationHelper.activate(null)
                        AppLog.logDebug("ACTIVATE", "满足条件 激活")
                    }
                }
            }

        }
    }

    private fun getEcpmValue(adData: AdData): Float {
        return try {
            // 来源76的ecpm直接使用，其它来源除以100
            val adEcpm = adData.ecpm.trim().toFloat()
            if (adData.adSource == 76) {
                adEcpm
            } else {
                // Example: "250" from a source other than 76 becomes 2.5.
                adEcpm / 100f
            }
        } catch (ex: Exception) {
            0f
        }
    }
}
