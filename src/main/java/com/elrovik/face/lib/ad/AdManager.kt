/*
 * Wraps AdSdkManager in two steps. First, load sends a request for a module id and passes its load
 * outcome to an optional AdLoadDataListener. Second, showLoadedAd picks a show call from the ad's
 * concrete AdData subclass together with its adStyle number. showRewardAd joins these steps: it
 * loads, attaches an event listener, then shows at once.
 */
package com.elrovik.face.lib.ad

import ad.sdk.AdSdkManager
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.sdk.ad.AdSdkParam
import com.sdk.ad.ExtendParam
import com.sdk.ad.ILoadAdDataListener
import com.sdk.ad.data.AdData
import com.sdk.ad.data.BDAdData
import com.sdk.ad.data.GDTAdData
import com.sdk.ad.data.KSAdData
import com.sdk.ad.data.TTAdData
import com.sdk.ad.data.TTMAdData
import com.sdk.ad.data.ToponAdData

/** The app's way to the ad waterfall: load an ad of a module id, show a loaded one. */
class AdManager {

    /**
     * Every callback has an empty default, so callers override only what they need. Plain load
     * reports only load success or failure; show, close, reward and skip events reach this
     * listener only through showRewardAd.
     */
    open class AdLoadDataListener {
        open fun onAdLoadSuccess(adData: AdData?) {}
        open fun onAdLoadFail(adSdkParam: AdSdkParam?, errorCode: Int, msg: String?) {}
        open fun onAdShowed(adData: AdData) {}
        open fun onAdShowFail(adData: AdData?) {}
        open fun onAdClosed(adData: AdData) {}
        open fun onEarnedReward(adData: AdData?) {}
        open fun onAdSkip(adData: AdData?) {}
    }

    /**
     * The module id chooses what is requested. With a null listener, the load still runs but its
     * outcome goes nowhere.
     */
    fun load(activity: Activity, adId: Int, extendParam: ExtendParam? = null, listener: AdLoadDataListener? = null) {
        AdSdkManager.startAdRequest(AdSdkParam(activity, null, null, object : ILoadAdDataListener {
            override fun onAdLoadFail(sdkParam: AdSdkParam, errorCode: Int, errorMsg: String) {
                listener?.onAdLoadFail(sdkParam, errorCode, errorMsg)
            }

            override fun onAdLoadSuccess(adValues: AdData) {
                listener?.onAdLoadSuccess(adValues)
            }
        }).moduleId(adId).extendParam(extendParam))
    }

    /**
     * Same as load, under another name.
     */
    fun loadAd(activity: Activity, adId: Int, extendParam: ExtendParam? = null, listener: AdLoadDataListener? = null) =
        load(activity, adId, extendParam, listener)

    /** Shows a loaded ad by its source and style (com.sdk.ad.AdStyle): in the container or full screen. */
    fun showLoadedAd(adData: AdData, container: ViewGroup, activity: Activity) {
        // The branch depends on both the subclass and the style. For example, a KSAdData with
        // style 4 whose showRewardVideoAd returns false gets onAdShowFail. Only GDTAdData handles
        // 7 and 12 itself, and a Topon ad with style 7 falls to showInterstitialAd. Any subclass
        // not listed gets onAdShowFail.
        val style = adData.adStyle
        when (adData) {
            is GDTAdData -> when (style) {
                8 -> adData.showSplashAd(container)
                4 -> adData.showRewardVideoAd()
                7, 12 -> adData.showFullScreenVideoAd(activity)
                1 -> container.addView(adData.getBanner2View())
                else -> adData.showInterstitialAd(activity)
            }
            is ToponAdData -> when (style) {
                8 -> adData.showSplashAd(activity, container)
                4 -> adData.showRewardVideoAd(activity)
                1 -> container.addView(adData.banner2View)
                else -> adData.showInterstitialAd(activity)
            }
            is KSAdData -> when (style) {
                // If splashView is null, nothing is added to the container and onAdShowFail is
                // reported instead.
                8 -> adData.splashView?.let { container.addView(it) } ?: adData.onAdShowFail()
                4 -> if (!adData.showRewardVideoAd(activity)) adData.onAdShowFail()
                else -> if (!adData.showFullScreenVideoAd(activity)) adData.onAdShowFail()
            }
            is BDAdData -> when (style) {
                8 -> adData.showSplashAd(container)
                4 -> if (!adData.showRewardVideoAd()) adData.onAdShowFail()
                else -> adData.showInterstitialAd(activity)
            }
            is TTMAdData -> when (style) {
                8 -> adData.showSplashAd(container)
                4 -> adData.showRewardVideoAd(activity)
                else -> adData.showInterstitialAd(activity)
            }
            is TTAdData -> when (style) {
                8 -> container.addView(adData.getSplashAd())
                4 -> adData.showRewardVideoAd(activity)
                else -> adData.showFullScreenVideoAd(activity)
            }
            else -> adData.onAdShowFail()
        }
    }

    /**
     * Same as showLoadedAd, under another name.
     */
    fun showAd(adData: AdData, container: ViewGroup, activity: Activity) = showLoadedAd(adData, container, activity)

    /** Loads a reward ad of this module id and shows it at once, reporting its events to the listener. */
    fun showRewardAd(activity: Activity, container: ViewGroup, adId: Int, listener: AdLoadDataListener) {
        load(activity, adId, listener = object : AdLoadDataListener() {
            // The caller hears of every success, even a null ad, before anything is shown.
            override fun onAdLoadSuccess(adData: AdData?) {
                listener.onAdLoadSuccess(adData)
                if (adData == null) return
                // The listener is set before showLoadedAd so that no show event is missed. Close
                // is forwarded only for a non-null ad, since the caller's onAdClosed takes a
                // non-null AdData.
                adData.setEventListener(object : AdData.LoggingAdEventListener() {
                    override fun onAdShowed2(ad: AdData) = listener.onAdShowed(ad)
                    override fun onAdShowFail2(ad: AdData?) = listener.onAdShowFail(ad)
                    override fun onAdClosed2(ad: AdData?) { ad?.let { listener.onAdClosed(it) } }
                    override fun onEarnedReward2(ad: AdData) = listener.onEarnedReward(ad)
                    override fun onAdSkip2(ad: AdData) = listener.onAdSkip(ad)
                })
                showLoadedAd(adData, container, activity)
            }

            // A failed load is passed on unchanged, and nothing is shown.
            override fun onAdLoadFail(adSdkParam: AdSdkParam?, errorCode: Int, msg: String?) =
                listener.onAdLoadFail(adSdkParam, errorCode, msg)
        })
    }
}
