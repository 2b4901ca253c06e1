/*
 * Gates and shows the result-page interstitial ad for position 474. isAdAllowed checks the remote
 * ad_config switch first and then VIP status, and logs and reports a stat event for whichever rule
 * blocks the ad. show calls isAdAllowed before anything else; when it is blocked, show invokes
 * onClosed at once. Otherwise show hands the container to AdManager.showInterAd, and load failure,
 * show failure and close all end in the same onClosed callback.
 */
package com.elrovik.face.lib.ad.usercase

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.elrovik.face.lib.ad.AdManager
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.lib.tf.task.Switch
import com.elrovik.face.ui.MainActivityViewModel
import com.sdk.ad.data.AdData
import config.AdConfig
import log.Logger
import stat.StatEvent
import stat.StatReporter

// 请求结果页插屏广告
object ResultInterAd {

    /**
     * The switch is checked before VIP, so when both apply only the ad_limit stat is reported.
     * Returns true only when neither rule blocks.
     */
    fun isAdAllowed(): Boolean {
        return when {
            TFManager.get(AdConfig::class.java).key(
                "ad_config"
            ).stringValue() == Switch.OFF.tag -> {
                Logger.get().log("无广告：AB配置关")
                StatReporter.report(StatEvent(position = "474", action = "ad_limit", remark = "无广告：AB配置关"))
                false
            }
            MainActivityViewModel.isVip() -> {
                Logger.get().log("无广告：VIP用户")
                StatReporter.report(StatEvent(position = "474", action = "ad_request", remark = "无广告：VIP用户"))
                false
            }
            else -> true
        }
    }

    fun show(activity: Activity, adContainer: ViewGroup, onClosed: () -> Unit) {
        if (!isAdAllowed()) {
            Logger.get().log("无需展示")
            // Called synchronously so the caller continues without waiting for any ad callback.
            onClosed()
            return
        }
        Logger.get().log("请求结果页插屏广告")
        AdManager.showInterAd(activity, adContainer, 474, listener = object : AdManager.AdLoadDataListener() {

            override fun onAdLoadFail(errorCode: Int) {
                onClosed()
            }

            override fun onAdShowed(adData: AdData) {
                // The container becomes visible only once the ad has shown; nothing here hides it
                // again on close.
                adContainer.visibility = View.VISIBLE
            }

            override fun onAdShowFail(data: AdData?) {
                onClosed()
            }

            override fun onAdClosed(adData: AdData) {
               onClosed()
            }
        })
    }

}
