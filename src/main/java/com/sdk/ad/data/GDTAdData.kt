/*
 * GDT-specific AdData whose methods treat adObj as one of several GDT ad types: a list of native
 * unified ads to bind into a container, a list of express views, a splash, an interstitial, a
 * reward video or a banner view. Each method checks adObj's type first and throws
 * IllegalStateException on a mismatch, so callers must use the method that fits how the ad was
 * loaded. Native binding routes GDT exposure, click and error events back to onAdShowed,
 * onAdClicked and onAdShowFail for tracking.
 */
package com.sdk.ad.data

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ad.option.AdOption
import app.ad.util.AdSdkLog
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.splash.SplashAD
import com.qq.e.comm.util.AdError

class GDTAdData(adObj: Any, option: AdOption) : AdData(adObj, option) {

    /**
     * Validates that every list element is a NativeUnifiedADData but binds only the first, so an
     * empty list fails at adObj[0]. Title and description are filled only for positive view ids,
     * and the caller's function fills the clickable view list before bindAdToView receives it.
     */
    fun bindAdToView2(activity : Activity, adContainer : NativeAdContainer, titleId: Int = 0, descId : Int = 0, mediaViewId: Int = 0, iconId : Int = 0, actionId : Int = 0, function: ((ArrayList<View>) -> Unit)?) {

        check(adObj is MutableList<*>)

        for (item in adObj) {
            if (item !is NativeUnifiedADData){
                throw IllegalStateException("adObj must be MutableList<NativeUnifiedADData>")
            }
        }

        var nativeUnifiedAd = adObj[0] as NativeUnifiedADData

        if (titleId > 0){
            (adContainer.findViewById(titleId) as TextView).text = nativeUnifiedAd.title
        }

        if (descId > 0){
            (adContainer.findViewById(descId) as TextView).text = nativeUnifiedAd.desc
        }

        val clickableViews = ArrayList<View>()
        function?.invoke(clickableViews)

        nativeUnifiedAd.bindAdToView(activity, adContainer, null, clickableViews)

        nativeUnifiedAd.setNativeAdEventListener(object : NativeADEventListener {
            override fun onADExposed() {
                onAdShowed()
            }

            override fun onADClicked() {
                onAdClicked()
            }

            override fun onADError(p0: AdError?) {
                AdSdkLog.error( "AdSdk_1.84","在bindAdToView 广点通自渲染2.0 时，出现了错误 : ${
                    p0?.errorMsg ?: ""
                }")
                onAdShowFail()
            }

            override fun onADStatusChanged() {

            }

        })
    }

    fun showSplashAd(container : ViewGroup) {
        check(adObj is SplashAD)
        adObj.showAd(container)
    }

    fun showFullScreenVideoAd(activity: Activity){
        check(adObj is UnifiedInterstitialAD)
        adObj.showFullScreenAD(activity)
    }

    fun showRewardVideoAd(){
        check(adObj is RewardVideoAD)
        adObj.showAD()
    }

    /**
     * With an activity it calls show(activity); a null activity falls back to show().
     */
    fun showInterstitialAd(activity: Activity?) {
        check(adObj is UnifiedInterstitialAD)
        activity?.apply {
            adObj.show(activity)
        }?: run {
            (adObj as UnifiedInterstitialAD).show()
        }
    }

    /**
     * Checks every element and returns the same list cast, not a copy; an empty list passes and
     * comes back empty, and a non-list adObj throws.
     */
    fun getNativeExpressAds() : List<NativeExpressADView> {
        if (adObj is MutableList<*>) {
            for (item in adObj) {
                if (item !is NativeExpressADView){
                    throw IllegalStateException("adObj must be MutableList<NativeExpressADView>")
                }
            }

            @Suppress("UNCHECKED_CAST")
            return adObj as MutableList<NativeExpressADView>
        }else{
            throw IllegalStateException("adObj must be MutableList<NativeExpressADView>")
        }
    }

    fun getBanner2View() : UnifiedBannerView {
        check(adObj is UnifiedBannerView)
        return adObj
    }


}
