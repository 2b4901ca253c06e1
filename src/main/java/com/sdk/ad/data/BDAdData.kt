/*
 * Baidu-specific AdData whose show methods first check() that adObj is the matching Baidu ad type,
 * throwing IllegalStateException otherwise, and then display it.
 */
package com.sdk.ad.data

import android.app.Activity
import android.view.ViewGroup
import app.ad.option.AdOption
import app.ad.util.AdSdkLog
import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.RewardVideoAd
import com.baidu.mobads.sdk.api.SplashAd

open class BDAdData(adObj: Any, option: AdOption) : AdData(adObj, option) {


    fun showInterstitialAd(activity: Activity){
        check(adObj is ExpressInterstitialAd)
        adObj.show(activity)
    }

    fun showSplashAd(viewGroup: ViewGroup){
        check(adObj is SplashAd)

        adObj.show(viewGroup)
    }

    /**
     * Shows the ad and returns true only when isReady is true; otherwise it logs and returns false
     * so the caller can react.
     */
    fun showRewardVideoAd() : Boolean{
        check(adObj is RewardVideoAd)
        if (adObj != null && adObj.isReady){
            adObj.show()
            return true
        }
        AdSdkLog.debug("AdSdk_1.84","显示百度激励视频广告错误，广告对象是null 或者 isReady=false")
        return false
    }
}
