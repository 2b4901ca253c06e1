/*
 * Shows a rewarded ad through AdManager.showRewardAd once the A/B switch and VIP checks pass, and
 * relays the ad's lifecycle events to the caller's listener. A refusal reaches the listener as
 * onAdLoadFail, so the caller handles a blocked ad on the same path as a failed load. There is no
 * cache, so every call makes a new request. Shown ads are also passed to TFManager and
 * AdEventReporter.
 */
package com.elrovik.face.lib.ad.usercase

import android.app.Activity
import android.view.ViewGroup
import analytics.StatisticParams
import analytics.StatisticReporter
import com.elrovik.face.lib.ad.AdManager
import com.elrovik.face.lib.ad.findAdditional
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.lib.tf.task.Switch
import com.elrovik.face.utils.PrivilegeManager
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.AdData
import logging.DebugLogger
import app.analytics.AdEventReporter

/**
 * 激励广告管理器
 */
object RewardAd {

    /**
     * Same gate as in InterstitialAds: switch off reports ad_limit, and a VIP user reports
     * ad_request, both with variantId set to the ad id plus the entrance. The only difference is
     * an extra debug log when the switch is on.
     */
    private fun isAllowed(entrance: String?, adId: Int, enable: String): Boolean {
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
        } else {
            DebugLogger.getInstance().log("AB配置开")
            if (PrivilegeManager.isVipActive()) {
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
        }
        return true
    }

    /**
     * 显示激励广告
     */
    fun show(
        activity: Activity,
        adContainer: ViewGroup,
        adId: Int,
        enable: String,
        listener: AdManager.AdLoadDataListener
    ) {
        // The entrance is empty when the container carries no attached data.
        val entrance = adContainer.findAdditional()?.entrance.orEmpty()

        if (!isAllowed(entrance, adId, enable)) {
            DebugLogger.getInstance().log("无需展示")
            // Code -666 with this message marks a refusal, so the caller can tell it apart from
            // errors reported by the ad SDK.
            listener.onAdLoadFail(null, -666, "条件不符合，无需显示")
            return
        }

        DebugLogger.getInstance().log("请求激励广告")
        val adManager = AdManager()
        adManager.showRewardAd(
            activity, adContainer, adId,
            object : AdManager.AdLoadDataListener() {
                // An empty override: skip events are neither passed to the base listener nor
                // forwarded to the caller.
                override fun onAdSkip(adData: AdData?) {}

                // The reward is forwarded straight to the caller without calling the base
                // implementation.
                override fun onEarnedReward(adData: AdData?) {
                    listener.onEarnedReward(adData)
                }

                override fun onAdClosed(adData: AdData) {
                    super.onAdClosed(adData)
                    listener.onAdClosed(adData)
                }

                // The base handler runs first, then TFManager and the ad event report, and the
                // caller is notified last.
                override fun onAdShowed(adData: AdData) {
                    super.onAdShowed(adData)
                    TFManager.onRewardAdShown(adData)
                    AdEventReporter.reportAdEvent(adData)
                    listener.onAdShowed(adData)
                }

                override fun onAdShowFail(adData: AdData?) {
                    super.onAdShowFail(adData)
                    listener.onAdShowFail(adData)
                }

                override fun onAdLoadFail(
                    adSdkParam: AdSdkParam?,
                    errorCode: Int,
                    msg: String?
                ) {
                    super.onAdLoadFail(adSdkParam, errorCode, msg)
                    listener.onAdLoadFail(adSdkParam, errorCode, msg)
                }
            }
        )
    }
}
