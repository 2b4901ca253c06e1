/*
 * Applies the same gating flow to the splash ad at position 466, but reads the switch through
 * value() instead of stringValue(). The VIP check runs only when the switch is not off. show exits
 * through onClosed immediately when blocked, and otherwise passes the container to
 * AdManager.showSplashAd. No onAdShowed override exists, so this code never changes the
 * container's visibility.
 */
package com.elrovik.face.lib.ad.usercase

import android.app.Activity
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

object SplashAd {

    /**
     * The nested when gives the same result as a flat check. If the switch is off, it returns
     * false with an ad_limit stat. If the user is VIP, it returns false with an ad_request stat.
     * Otherwise it returns true. The extra log line records that the switch was on.
     */
    fun isAdAllowed(): Boolean {
        return when {
            TFManager.get(AdConfig::class.java)
                .key("ad_config").value() == Switch.OFF.tag -> {
                Logger.get().log("无广告：AB配置关")
                StatReporter.report(StatEvent(position = "466", action = "ad_limit", remark = "无广告：AB配置关"))
                false
            }
            else -> {
                Logger.get().log("AB配置开")
                when {
                    MainActivityViewModel.isVip() -> {
                        Logger.get().log("无广告：VIP用户")
                        StatReporter.report(StatEvent(position = "466", action = "ad_request", remark = "无广告：VIP用户"))
                        false
                    }
                    else -> {
                        true
                    }
                }
            }
        }
    }

    fun show(activity: Activity, adContainer: ViewGroup, onClosed: () -> Unit) {
        if (!isAdAllowed()) {
            Logger.get().log("无需展示")
            // Synchronous call so the splash flow can move on without an ad round trip.
            onClosed()
            return
        }
        Logger.get().log("请求开屏广告")
        AdManager.showSplashAd(activity, adContainer, 466, object : AdManager.AdLoadDataListener() {

            // Load failure, show failure and close all resolve to onClosed, giving the caller one
            // exit signal.
            override fun onAdLoadFail(errorCode: Int) {
                onClosed()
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
