/*
 * Wraps ad objects from the AnyThink (TopOn) SDK behind the common AdData type. Each accessor or
 * show method checks that the wrapped object is the expected SDK class and throws
 * IllegalStateException if it is not. Interstitial, reward and splash ads are shown only when the
 * SDK reports them ready. Otherwise the base show-failure hook is called and nothing is displayed.
 */
package com.sdk.ad.data

import android.app.Activity
import android.view.ViewGroup
import app.ad.option.AdOption
import com.anythink.banner.api.ATBannerView
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.NativeAd
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.splashad.api.ATSplashAd

open class ToponAdData(adObj: Any, option: AdOption) : AdData(adObj, option) {
    /**
     * Returns the wrapped banner view itself, for the caller to place in a layout.
     */
    val banner2View: ATBannerView
        get() {
            check(adObj is ATBannerView)
            return adObj
        }


    fun showInterstitialAd(activity: Activity) {
        check(adObj is ATInterstitial)
        if (adObj.isAdReady()) {
            adObj.show(activity)
        } else {
            onAdShowFail()
        }
    }

    fun showNativeAd(activity: Activity, view: ATNativeAdView) {
        check(adObj is NativeAd)
        // Express native ads are rendered into the given container first. Every native ad, express
        // or not, is then prepared against that same view with default extra info.
        if (adObj.isNativeExpress()) {
            adObj.renderAdContainer(view, null)
        }
        adObj.prepare(view, ATNativePrepareExInfo())

    }

    fun showRewardVideoAd(activity: Activity) {
        check(adObj is ATRewardVideoAd)
        if (adObj.isAdReady()) {
            adObj.show(activity)
        } else {
            onAdShowFail()
        }
    }

    fun showSplashAd(activity: Activity, viewGroup: ViewGroup) {
        check(adObj is ATSplashAd)
        if (adObj.isAdReady()) {
            adObj.show(activity, viewGroup)
        } else {
            onAdShowFail()
        }
    }
}
