/*
 * Shows interstitial ads in a container supplied by the caller. When caching is allowed it serves
 * a preloaded ad from an in-memory queue; otherwise it loads one on demand through AdManager. Each
 * request first passes a gate: show checks both the A/B switch and VIP status, while preload
 * checks only VIP status, and every refusal is reported as a statistics event. After a cached ad
 * is used, or a fresh ad is shown with caching on, refillIfEmpty starts a preload so the next show
 * can be served from the queue. Every shown ad gets an AdEventForwarder, which reports show and
 * click statistics, toggles the container's visibility and relays events to the caller's listener.
 */
package com.elrovik.face.lib.ad.usercase

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import analytics.StatisticParams
import analytics.StatisticReporter
import com.elrovik.face.lib.ad.AdManager
import com.elrovik.face.lib.ad.findAdditional
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.lib.tf.task.Switch
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.PrivilegeManager
import com.elrovik.face.utils.SharedPrefsUtil
import com.sdk.ad.AdSdkParam
import com.sdk.ad.ExtendParam
import com.sdk.ad.data.AdData
import logging.DebugLogger
import app.analytics.AdEventReporter
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 插屏广告管理器
 */
object InterstitialAds {

    /**
     * Preloaded ads waiting to be shown. preload only adds while the queue is empty, and show
     * removes the ad it takes, so each queued ad is shown at most once.
     */
    private val adQueue = ConcurrentLinkedQueue<AdData>()

    /** 首页广告打点时上报的 variantId */
    private var adSource: String = "3"

    fun setAdSource(value: String) {
        adSource = value
    }

    /**
     * The switch is checked before VIP status, so a VIP user with the switch off reports only
     * ad_limit. The variantId joins the ad id and the entrance, so adId 474 with entrance "home"
     * gives "474home".
     */
    internal fun isAllowed(entrance: String?, adId: Int, enable: String): Boolean {
        if (enable == Switch.OFF.tag) {
            DebugLogger.getInstance().log("无广告：AB配置关")
            StatisticReporter.reportAbTest(
                StatisticParams(
                    variantId = "${adId}${entrance}",
                    event = "ad_limit",
                    message = "无广告：AB配置关"
                )
            )
            return false
        } else if (PrivilegeManager.isVipActive()) {
            DebugLogger.getInstance().log("无广告：VIP用户")
            StatisticReporter.reportAbTest(
                StatisticParams(
                    variantId = "${adId}${entrance}",
                    event = "ad_request",
                    message = "无广告：VIP用户"
                )
            )
            return false
        }
        return true
    }

    /**
     * Asks for a single ad. The default ad id is filled in only for ids 474, 527 and 538; every
     * other id gets an empty string.
     */
    private fun buildExtendParam(adId: Int): ExtendParam {
        return ExtendParam().apply {
            adCount(1)
            defaultAppid("YOUR_APP_ID")
            defaultSource(70)
            defaultStyle(12)
            defaultAdId(if (adId == 474 || adId == 527 || adId == 538) "YOUR_AD_ID" else "")
        }
    }

    private fun hasCachedAd(): Boolean = adQueue.isNotEmpty()

    /**
     * 显示插屏广告
     */
    fun show(
        activity: Activity,
        adID: Int,
        enable: String,
        adContainer: ViewGroup,
        cacheEnable: Boolean = true,
        adLoadDataListener: AdManager.AdLoadDataListener? = null,
        adEventListener: AdData.AdEventListener? = null,
        callback: ((Int) -> Unit)? = null
    ) {
        // The entrance comes from data attached to the container and falls back to an empty
        // string, in which case the statistics variantId is just the ad id.
        val additional = adContainer.findAdditional()
        val entrance = additional?.entrance.orEmpty()
        AppLog.logDebug(TAG, "show entrance=$entrance")

        if (!isAllowed(entrance, adID, enable)) {
            // Code 1001 tells the caller the ad was refused; neither listener is called in this
            // case.
            callback?.invoke(1001)
            AppLog.logDebug(TAG, "ad STATE_DISABLE")
            return
        }

        // With cacheEnable false the queue is bypassed even if ads are waiting, and the load path
        // below also skips the refill.
        if (cacheEnable && hasCachedAd()) {
            AppLog.logDebug(TAG, "has cache AdData")
            // Removes the oldest preloaded ad so it cannot be shown again.
            val adData = adQueue.poll()!!

            showAdData(activity, adData, adContainer, adEventListener)
            // Refills right after using an ad, so the next show can again be served from the
            // queue.
            refillIfEmpty(activity, adID)
        } else {
            val adManager = AdManager()
            adManager.load(
                activity, adID, extendParam = buildExtendParam(adID),
                listener = object : AdManager.AdLoadDataListener() {
                    override fun onAdLoadSuccess(adData: AdData?) {
                        super.onAdLoadSuccess(adData)
                        AppLog.logDebug(TAG, "show onAdLoadSuccess")
                        // A success callback with null data is passed to the caller as
                        // onAdLoadFail with code -1000 and an empty message. A successful load is
                        // never reported to adLoadDataListener, only failures.
                        adData?.let {
                            showAdData(activity, adData, adContainer, adEventListener)
                        } ?: adLoadDataListener?.onAdLoadFail(null, -1000, "")

                        if (cacheEnable) {
                            refillIfEmpty(activity, adID)
                        }
                    }

                    override fun onAdLoadFail(
                        adSdkParam: AdSdkParam?,
                        errorCode: Int,
                        msg: String?
                    ) {
                        super.onAdLoadFail(adSdkParam, errorCode, msg)
                        AppLog.logDebug(TAG, "show onAdLoadFail statusCode=$errorCode")
                        adLoadDataListener?.onAdLoadFail(adSdkParam, errorCode, msg)
                    }
                })
        }
    }

    private fun showAdData(
        activity: Activity,
        adData: AdData,
        adContainer: ViewGroup,
        adEventListener: AdData.AdEventListener?
    ) {
        AppLog.logDebug(TAG, "final show")
        // The forwarder wraps the caller's listener so that statistics and container visibility
        // are handled before each event reaches the caller.
        val adEventForwarder = AdEventForwarder(adEventListener, adContainer)
        adData.setEventListener(adEventForwarder)
        val adManager = AdManager()
        adManager.showLoadedAd(adData, adContainer, activity)
    }

    /**
     * preload checks the queue again itself; this early check only avoids starting a preload, with
     * its log line and VIP check, when an ad is already queued.
     */
    private fun refillIfEmpty(activity: Activity, adId: Int) {
        if (!hasCachedAd())
            preload(activity, adId)
    }

    /**
     * 预加载插屏广告
     */
    fun preload(
        activity: Activity,
        adId: Int,
        adLoadDataListener: AdManager.AdLoadDataListener? = null
    ) {
        AppLog.logDebug(TAG, "preload")
        // Preloading checks only VIP status, not the A/B switch; a switch that is off is handled
        // only when show is called.
        if (!checkVipAllowed(adId)) {
            return
        }

        // At most one preload starts while the queue is empty; a non-empty queue stops any further
        // request.
        if (hasCachedAd()) {
            AppLog.logDebug(TAG, "has cache, no need preload")
            return
        }

        val adManager = AdManager()
        adManager.load(activity, adId, extendParam = buildExtendParam(adId),
            listener = object : AdManager.AdLoadDataListener() {
                override fun onAdLoadSuccess(adData: AdData?) {
                    super.onAdLoadSuccess(adData)
                    AppLog.logDebug(TAG, "preload onAdLoadSuccess")
                    // Only non-null ads are queued, but the caller's listener is told of every
                    // success, including one with null data.
                    adData?.let { adQueue.offer(it) }
                    adLoadDataListener?.onAdLoadSuccess(adData)
                }

                override fun onAdLoadFail(
                    adSdkParam: AdSdkParam?,
                    errorCode: Int,
                    msg: String?
                ) {
                    super.onAdLoadFail(adSdkParam, errorCode, msg)
                    AppLog.logDebug(TAG, "preload onAdLoadFail statusCode=$errorCode")
                    adLoadDataListener?.onAdLoadFail(adSdkParam, errorCode, msg)
                }
            })
    }

    /**
     * 广告事件转发器
     */
    class AdEventForwarder(
        private val adEventListener: AdData.AdEventListener?,
        private val adContainer: ViewGroup
    ) : AdData.LoggingAdEventListener() {

        /**
         * Order of work: report ad_show for the ad's module id plus entrance, make the container
         * visible, notify TFManager and AdEventReporter, log the one-time home event, and finally
         * call the caller's listener.
         */
        override fun onAdShowed2(adData: AdData) {
            AppLog.logDebug(TAG, "onAdShowed")
            val additional = adContainer.findAdditional()
            val entrance = additional?.entrance.orEmpty()
            StatisticReporter.reportAbTest(
                StatisticParams(
                    variantId = "${adData.virtualModuleId}${entrance}",
                    event = "ad_show"
                )
            )
            adContainer.visibility = View.VISIBLE
            TFManager.onInterstitialAdShown(adData)
            AdEventReporter.reportAdEvent(adData)
            // Because of a persisted flag, home_ad_show is reported only the first time any
            // interstitial is shown.
            logHomeAdEvent("home_ad_show", null)
            adEventListener?.onAdShowed2(adData)
        }

        override fun onAdClicked2(adData: AdData) {
            AppLog.logDebug(TAG, "onAdClicked")
            adEventListener?.onAdClicked2(adData)
            // A click is logged with belong "1" and a close with belong "2", and both use the
            // home_ad_click event and flag, so only whichever happens first is ever reported.
            logHomeAdEvent("home_ad_click", "1")
        }

        override fun onAdShowFail2(adData: AdData?) {
            AppLog.logDebug(TAG, "onAdShowFail")
            // On a failed show or a close, the container is emptied and set INVISIBLE, which keeps
            // its layout space rather than collapsing it.
            adContainer.removeAllViews()
            adContainer.visibility = View.INVISIBLE
            adEventListener?.onAdShowFail2(adData)
        }

        override fun onAdSkip2(adData: AdData) {
            AppLog.logDebug(TAG, "onAdSkip")
            adEventListener?.onAdSkip2(adData)
        }

        override fun onAdClosed2(adData: AdData?) {
            AppLog.logDebug(TAG, "onAdClosed")
            adContainer.removeAllViews()
            adContainer.visibility = View.INVISIBLE
            adEventListener?.onAdClosed2(adData)
            logHomeAdEvent("home_ad_click", "2")
        }

        override fun onEarnedReward2(adData: AdData) {
            AppLog.logDebug(TAG, "onAdReward")
            adEventListener?.onEarnedReward2(adData)
        }
    }

    /** VIP 用户不请求广告，返回是否可以请求 */
    fun checkVipAllowed(adId: Int): Boolean {
        // Unlike isAllowed, the variantId here is only the ad id, with no entrance appended.
        var result = true
        if (PrivilegeManager.isVipActive()) {
            AppLog.logDebug(TAG, "无广告：VIP用户")
            StatisticReporter.reportAbTest(
                StatisticParams(
                    variantId = "$adId",
                    event = "ad_request",
                    message = "无广告：VIP用户"
                )
            )
            result = false
        }
        return result
    }

    /**
     * Each known event code is reported at most once, for as long as its SharedPreferences flag
     * stays set; any other code is ignored.
     */
    private fun logHomeAdEvent(operationCode: String, value: String?) {
        AppLog.logDebug(TAG, "interAdLog")
        when (operationCode) {
            "home_ad_show" -> {
                if (!SharedPrefsUtil.getBooleanWithDefault("HOME_AD_SHOW_LOG_FLAG", false)) {
                    SharedPrefsUtil.putBoolean2("HOME_AD_SHOW_LOG_FLAG", true)
                    AppLog.logDebug(TAG, "HOME_AD_SHOW")
                    StatisticReporter.reportAbTest(
                        StatisticParams(
                            belong = value ?: "",
                            variantId = adSource,
                            event = operationCode
                        )
                    )
                }
            }
            "home_ad_click" -> {
                if (!SharedPrefsUtil.getBooleanWithDefault("HOME_AD_CLICK_LOG_FLAG", false)) {
                    SharedPrefsUtil.putBoolean2("HOME_AD_CLICK_LOG_FLAG", true)
                    AppLog.logDebug(TAG, "HOME_AD_CLICK")
                    StatisticReporter.reportAbTest(
                        StatisticParams(
                            belong = value ?: "",
                            variantId = adSource,
                            event = operationCode
                        )
                    )
                }
            }
            else -> {}
        }
    }

    private const val TAG = "InterstitialAds"
}
