/*
 * Gates, preloads, caches and shows splash ads inside a container view, and reports each gating
 * refusal and show to analytics. Both preload and show pass a VIP check and share adCache, so an
 * ad preloaded for an id is used by the next show in place of a fresh load. Show also applies the
 * enable switch, then takes the cached ad or loads one, and either way hands it to showAd. ShowAd
 * wraps the caller's event listener so that the container is hidden or revealed and once-only home
 * events are recorded.
 */
package com.elrovik.face.lib.ad.usercase

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import analytics.StatisticParams
import analytics.StatisticReporter
import app.analytics.AdEventReporter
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
import com.sdk.ad.data.AdData.AdEventListener
import com.sdk.ad.data.AdData.LoggingAdEventListener
import logging.DebugLogger

class SplashAds {

    /**
     * Sent as the adid of the once-only home show and click events in reportHomeEvent, so it must
     * be set before those events fire.
     */
    var pageId = "6"

    /**
     * Holds at most one loaded ad per key; preload stores by the ad's virtualModuleId while
     * hasCache and show look up by the requested adId, so the two must be equal for a preload to
     * be reused.
     */
    val adCache = mutableMapOf<Int, AdData>()

    /**
     * Returns false when the switch string equals Switch.OFF's tag or a VIP is active, checked in
     * that order, so a switched-off slot reports ad_limit even for a VIP; the adid joins id and
     * entrance, e.g. 466 and "home" give "466home".
     */
    fun checkAdAllowed(entrance: String, adId: Int, enable: String): Boolean {
        if (enable == Switch.OFF.tag) {
            DebugLogger.logger().log("无广告：AB配置关")
            StatisticReporter.reportAbTest(StatisticParams(
                adid = adId.toString() + entrance,
                key = AD_KEY_AD_LIMIT,
                info = "无广告：AB配置关"
            ))
            return false
        } else if (PrivilegeManager.isVipActive()) {
            DebugLogger.logger().log("无广告：VIP用户")
            StatisticReporter.reportAbTest(StatisticParams(
                adid = adId.toString() + entrance,
                key = AD_KEY_AD_REQUEST,
                info = "无广告：VIP用户"
            ))
            return false
        }
        return true
    }

    /**
     * Builds the fallback request for a single ad; only ids 466 and 497 get a default slot id, and
     * any other id gets an empty one.
     */
    fun buildExtendParam(adId: Int): ExtendParam {
        val extendParam = ExtendParam()
        extendParam.adCount(1)
        extendParam.defaultAppid("YOUR_AD_APP_ID")
        extendParam.defaultSource(70)
        extendParam.defaultStyle(12)
        extendParam.defaultAdId(
            when (adId) {
                466 -> "YOUR_AD_SLOT_ID_1"
                497 -> "YOUR_AD_SLOT_ID_2"
                else -> ""
            }
        )
        return extendParam
    }

    /**
     * True only while an ad for this id sits in adCache; show removes it, so a second show without
     * a new preload loads again.
     */
    fun hasCache(adId: Int): Boolean {
        return adCache[adId] != null
    }

    /**
     * Unlike checkAdAllowed this ignores the enable switch, so preload still fetches for
     * switched-off slots; the VIP refusal is reported with the bare id and no entrance.
     */
    fun isAdRequestAllowed(adId: Int): Boolean {
        if (PrivilegeManager.isVipActive()) {
            AppLog.instance.logDebug("SplashAds", "无广告：VIP用户")
            StatisticReporter.reportAbTest(StatisticParams(
                adid = adId.toString(),
                key = AD_KEY_AD_REQUEST,
                info = "无广告：VIP用户"
            ))
            return false
        }
        return true
    }

    /**
     * Does nothing for VIP users or when an ad for the id is already cached; a failed load is only
     * logged and leaves the cache empty.
     */
    fun preload(activity: Activity, adId: Int) {
        AppLog.instance.logDebug("SplashAds", "preload")
        if (!isAdRequestAllowed(adId)) {
            return
        }
        if (hasCache(adId)) {
            AppLog.instance.logDebug("SplashAds", "has cache, no need preload")
            return
        }
        val adManager = AdManager()
        adManager.loadAd(
            activity,
            adId,
            extendParam = buildExtendParam(adId),
            listener = object : AdManager.AdLoadDataListener() {
                override fun onAdLoadSuccess(pAd: AdData?) {
                    super.onAdLoadSuccess(pAd)
                    AppLog.instance.logDebug("SplashAds", "preload onAdLoadSuccess")
                    pAd?.let {
                        // Keyed by the ad's own virtualModuleId; a null result is dropped.
                        adCache.put(it.virtualModuleId, pAd)
                    }
                }

                override fun onAdLoadFail(adSdkParam: AdSdkParam?, errCode: Int, errMsg: String?) {
                    AppLog.instance.logDebug(
                        "SplashAds",
                        "preload ${adSdkParam?.virtualModuleId} onAdLoadFail statusCode=${errCode} msssage=${errMsg}"
                    )
                }
            })
    }

    /**
     * A refusal by checkAllowed reaches the caller only as function(1001), while a failed load
     * reaches it only through adLoadDataListener, so a caller waiting on either outcome needs both
     * callbacks.
     */
    fun show(
        activity: Activity,
        adId: Int,
        enable: String,
        adContainer: ViewGroup,
        adLoadDataListener: AdManager.AdLoadDataListener?,
        adEventListener: AdEventListener?,
        function: ((error: Int) -> Unit)?
    ) {
        // The entrance attached to the container, or an empty string when there is none, is
        // appended to the id in analytics.
        val entrance = adContainer.findAdditional()?.entrance ?: ""
        AppLog.instance.logDebug("SplashAds", "show entrance=${entrance} adid${adId}")
        if (!checkAdAllowed(entrance, adId, enable)) {
            function?.invoke(1001)
            AppLog.instance.logDebug("SplashAds", "ad STATE_DISABLE")
            return
        }
        if (hasCache(adId)) {
            AppLog.instance.logDebug("SplashAds", "has cache AdData")
            // Remove rather than get, so each cached ad is shown at most once.
            val ad = adCache.remove(adId)!!
            showAd(activity, ad, adContainer, adEventListener)
        } else {
            val adManager = AdManager()
            adManager.loadAd(
                activity,
                adId,
                extendParam = buildExtendParam(adId),
                listener = object : AdManager.AdLoadDataListener() {
                    override fun onAdLoadSuccess(pAd: AdData?) {
                        super.onAdLoadSuccess(pAd)
                        AppLog.instance.logDebug("SplashAds", "show onAdLoadSuccess")
                        if (pAd != null) {
                            showAd(activity, pAd, adContainer, adEventListener)
                        } else {
                            // A success callback without an ad is turned into a failure with code
                            // -1000 and an empty message.
                            adLoadDataListener?.onAdLoadFail(null, -1000, "")
                        }
                    }

                    override fun onAdLoadFail(adSdkParam: AdSdkParam?, errCode: Int, errMsg: String?) {
                        AppLog.instance.logDebug(
                            "SplashAds",
                            "show ${adSdkParam?.virtualModuleId} onAdLoadFail statusCode=${errCode} msssage=${errMsg}"
                        )
                        adLoadDataListener?.onAdLoadFail(adSdkParam, errCode, errMsg)
                    }
                })
        }
    }

    /**
     * Installs the wrapping listener on the ad before asking AdManager to show it, so events
     * raised during the show reach the wrapper, which forwards each one to the caller's listener.
     */
    private fun showAd(
        activity: Activity,
        pAd: AdData,
        adContainer: ViewGroup,
        adEventListener: AdEventListener?
    ) {
        AppLog.instance.logDebug("SplashAds", "final show")
        val adEventListener2 = (object : LoggingAdEventListener() {

            override fun onAdSkip2(pAd: AdData) {
                AppLog.instance.logDebug("SplashAds", "onAdSkip")
                adEventListener?.onAdSkip2(pAd)
            }

            override fun onAdClosed2(pAd: AdData?) {
                AppLog.instance.logDebug("SplashAds", "onAdClosed")
                // Clearing the views and hiding the container on close and on show failure leaves
                // no stale ad in the layout; onAdShowed2 makes it visible again.
                adContainer.removeAllViews()
                adContainer.visibility = View.INVISIBLE
                adEventListener?.onAdClosed2(pAd)
                // Closing reports home_ad_click with position "2" and clicking with "1"; since the
                // event is sent only once per stored flag, whichever happens first is the only one
                // recorded.
                reportHomeEvent("home_ad_click", "2")
            }

            override fun onAdClicked2(pAd: AdData) {
                AppLog.instance.logDebug("SplashAds", "onAdClicked")
                adEventListener?.onAdClicked2(pAd)
                reportHomeEvent("home_ad_click", "1")
            }

            override fun onAdShowFail2(pAd: AdData?) {
                AppLog.instance.logDebug("SplashAds", "onAdShowFail")
                adContainer.removeAllViews()
                adContainer.visibility = View.INVISIBLE
                adEventListener?.onAdShowFail2(pAd)
            }

            override fun onEarnedReward2(pAd: AdData) {
                AppLog.instance.logDebug("SplashAds", "onAdReward")
                adEventListener?.onEarnedReward2(pAd)
            }

            override fun onAdShowed2(pAd: AdData) {
                AppLog.instance.logDebug("SplashAds", "onAdShowed")
                val entrance = adContainer.findAdditional()?.entrance ?: ""
                // Sent on every show, unlike the once-only home_ad_show event below.
                StatisticReporter.reportAbTest(StatisticParams(
                    adid = pAd.virtualModuleId.toString() + entrance,
                    key = AD_KEY_AD_SHOW
                ))
                adContainer.visibility = View.VISIBLE
                TFManager.onSplashAdShown(pAd)
                AdEventReporter.reportAdEvent(pAd)
                reportHomeEvent("home_ad_show", null)
                // callback
                adEventListener?.onAdShowed2(pAd)
            }
        })
        pAd.setEventListener(adEventListener2)
        AdManager().showAd(pAd, adContainer, activity)
    }

    // 打点
    private fun reportHomeEvent(eventId: String, position: String?) {
        AppLog.instance.logDebug("SplashAds", "---------------interAdLog-----------------")
        // Each known event is sent at most once while its shared-preferences flag stays set: the
        // first call sets the flag and reports with adid pageId, later calls find it set and send
        // nothing, and unknown event ids are ignored.
        when (eventId) {
            "home_ad_show" -> {
                if (!SharedPrefsUtil.getBooleanWithDefault("HOME_AD_SHOW_LOG_FLAG", false)) {
                    SharedPrefsUtil.putBoolean2("HOME_AD_SHOW_LOG_FLAG", true)
                    AppLog.instance.logDebug("SplashAds", "HOME_AD_SHOW")
                    StatisticReporter.reportAbTest(StatisticParams(
                        strategy = position ?: "",
                        adid = pageId,
                        key = eventId
                    ))
                }
            }

            "home_ad_click" -> {
                if (!SharedPrefsUtil.getBooleanWithDefault("HOME_AD_CLICK_LOG_FLAG", false)) {
                    SharedPrefsUtil.putBoolean2("HOME_AD_CLICK_LOG_FLAG", true)
                    AppLog.instance.logDebug("SplashAds", "HOME_AD_CLICK")
                    StatisticReporter.reportAbTest(StatisticParams(
                        strategy = position ?: "",
                        adid = pageId,
                        key = eventId
                    ))
                }
            }
        }
    }

    /**
     * Analytics keys for gating refusals and for each ad shown.
     */
    companion object {
        private const val AD_KEY_AD_LIMIT = "ad_limit"
        private const val AD_KEY_AD_REQUEST = "ad_request"
        private const val AD_KEY_AD_SHOW = "ad_show"
    }
}
