/*
 * Loads one ad for a virtual module by fetching the ad configuration and then trying its ad
 * options in order until one loads. requestAds checks the network and resets the click count, then
 * asks the AdConfigLoader for the configuration. On success, or when a default configuration is
 * usable, an optional interceptor may veto the request; otherwise a copy of the option list goes
 * to loadAdFromQueue. Every outcome reaches the caller through the param's listener as a success
 * or a failure code.
 */
package app.ad

import android.text.TextUtils
import app.ad.base.AdListener
import app.ad.loader.AdLoaderFactory
import app.ad.option.AdOption
import app.ad.util.AdSdkLog
import app.ad.util.AdUtils
import app.ad.util.NetworkUtils
import track.OaidProvider
import ad.config.AdConfigLoader
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.AdData
import java.util.LinkedList

class AdQueueLoader(val configManager: AdConfigLoader) {

    /**
     * Read once at construction; its adOptList is only read after configManager.load reports back.
     */
    private val sdkParam = configManager.param

    /**
     * Consumes the list from its head, and retries call this method again with the same list, so
     * each option is tried at most once. With [A, B, C] where A has an empty fbId, B errors and C
     * loads, A is skipped at once, B's onError moves on to C, and C's data goes to
     * onAdLoadSuccess. If C loaded null instead, the next call finds the list empty and reports
     * code -2.
     */
    private fun loadAdFromQueue(param: AdSdkParam, list: LinkedList<AdOption>) {
        if (!list.isEmpty()) {
            val option = list.poll()!!
            // This option is tracked and skipped synchronously, before advPos is overwritten, so
            // its event carries the option's own advPos.
            if (TextUtils.isEmpty(option.fbId)) {
                val tracker = OaidProvider.tracker
                tracker.trackEvent(option.advPos, tracker.cidOf(option), option.moduleId.toString(), "f_ad_adid_empty", style = tracker.styleOf(option), fbId = option.fbId)
                loadAdFromQueue(param, list)
                return
            }
            // Both fields become the virtual module id, so later tracking events for this option
            // use that id as the position.
            option.advPos = param.virtualModuleId.toString()
            option.sequence = param.virtualModuleId
            // Set in onAdLoaded so the later display callbacks can be forwarded to the loaded
            // data; while null those callbacks do nothing.
            var lastAdExtra: AdData? = null
            val loader = AdLoaderFactory.createLoader(param, option)
            if (loader != null) {
                val tracker = OaidProvider.tracker
                tracker.trackEvent(option.advPos, tracker.cidOf(option), option.moduleId.toString(), "f_ad_r", style = tracker.styleOf(option), fbId = option.fbId)
                AdSdkLog.warn("AdSdk_1.84", "Ad load start " + param.virtualModuleId + ". " + option.adType + " and express = " + option.renderType)
                loader.load(object : AdListener {

                    override fun onAdTick(millisUntilFinished: Int) {
                        lastAdExtra?.onAdTick(millisUntilFinished)
                    }

                    override fun onAdSkip() {
                        lastAdExtra?.onAdSkip()
                    }

                    override fun onAdTimeOver() {
                        lastAdExtra?.onAdTimeOver()
                    }

                    override fun onVideoPlayFinish() {
                        lastAdExtra?.onVideoPlayFinish()
                    }

                    override fun onAdShowed() {
                        lastAdExtra?.onAdShowed()
                    }

                    override fun onAdClicked() {
                        lastAdExtra?.onAdClicked()
                    }

                    override fun onAdClosed() {
                        lastAdExtra?.onAdClosed()
                    }

                    override fun onEarnedReward() {
                        lastAdExtra?.onEarnedReward()
                    }

                    override fun onRevenuePaid(adValue: Any?) {
                        lastAdExtra?.onAdRevenuePaid(adValue)
                    }

                    // A null result counts as a miss and falls through to the next option.
                    override fun onAdLoaded(adData: AdData?) {
                        lastAdExtra = adData
                        if (adData == null) {
                            loadAdFromQueue(param, list)
                        } else {
                            val successTracker = OaidProvider.tracker
                            successTracker.trackEvent(option.advPos, successTracker.cidOf(option), option.moduleId.toString(), "f_ad_f", style = successTracker.styleOf(option), fbId = option.fbId)
                            AdSdkLog.warn("AdSdk_1.84", "Ad load successfully. " + option.adType + " id=" + param.virtualModuleId)
                            param.listener?.onAdLoadSuccess(adData)
                        }
                    }

                    override fun onError(errCode: Int, message: String) {
                        AdSdkLog.warn("AdSdk_1.84", "Ad load failed. Error code: " + errCode + ", " + option.adType + " ,id=" + param.virtualModuleId)
                        AdSdkLog.warn("AdSdk_1.84", "Ad load failed with message \"" + message + "\"")
                        loadAdFromQueue(param, list)
                    }
                })
            } else {
                // With no matching loader the whole request ends with code -3, and the remaining
                // options are not tried.
                val tracker = OaidProvider.tracker
                tracker.trackEvent(option.advPos, tracker.cidOf(option), option.moduleId.toString(), "f_ad_adtype_error", style = tracker.styleOf(option), fbId = option.fbId)
                val failMsg = "Ad load fail 不支持的广告源或者广告类型. "  + option.adType
                AdSdkLog.warn("AdSdk_1.84", failMsg + " id =" + param.virtualModuleId)
                param.listener?.onAdLoadFail(param, -3, failMsg)
            }
        } else {
            // Reached once every option has been consumed, or when the list started empty.
            AdSdkLog.warn("AdSdk_1.84", "Ad load fail with 广告源备用列表已经空了.")
            OaidProvider.tracker.trackEvent(param.virtualModuleId.toString(), "0", param.virtualModuleId.toString(), "f_ad_f_failed", style = 0, fbId = param.campaign.toString())
            param.listener?.onAdLoadFail(param, -2, "Ad load fail with 广告源备用列表都试过 均无广告返回，全部失败了.")
        }
    }

    /**
     * Without a network it fails with code -7 before the click count is read or reset.
     */
    fun requestAds() {
        if (!NetworkUtils.isNetworkAvailable(sdkParam.context)) {
            sdkParam.listener?.onAdLoadFail(sdkParam, -7, "当前网络不可用")
            return
        }
        // The click count is read for the interceptor, then reset on each request.
        val adClickCount = AdUtils.getAdClickCount()
        AdUtils.resetAdClickCount()
        OaidProvider.tracker.trackEvent(sdkParam.virtualModuleId.toString(), "0", sdkParam.virtualModuleId.toString(), "f_ad_config", style = 0, fbId = sdkParam.campaign.toString())

        configManager.load(object : AdConfigLoader.LoadListener {

            override fun onSuccess() {
                if (sdkParam.adOptList != null && !sdkParam.adOptList!!.isEmpty()) {
                    if (sdkParam.loadAdInterceptor != null) {
                        // The interceptor gets the cached module for this id, carrying the click
                        // count read before the reset, and can stop the load with code -4.
                        val bean = configManager.getCachedModule(sdkParam.virtualModuleId)
                        bean?.adClickCount = adClickCount
                        if (!sdkParam.loadAdInterceptor!!.isLoadAd(bean)) {
                            sdkParam.listener?.onAdLoadFail(sdkParam, -4, "客户端设置了广告拦截器，并且拦截了广告")
                            return
                        }
                    }
                    // A copy is passed so polling does not remove entries from the param's
                    // adOptList.
                    loadAdFromQueue(sdkParam, LinkedList(sdkParam.adOptList!!))
                } else {
                    OaidProvider.tracker.trackEvent(sdkParam.virtualModuleId.toString(), "0", sdkParam.virtualModuleId.toString(), "f_ad_config_empty", style = 0, fbId = sdkParam.campaign.toString())
                    sdkParam.listener?.onAdLoadFail(sdkParam, -5, "获取广告后台列表是空")
                }
            }

            override fun onError(code: Int, message: String?) {
                AdSdkLog.warn("AdSdk_1.84", "Load ad config failed: $code")
                AdSdkLog.warn("AdSdk_1.84", "Load ad config with message: $message")
                OaidProvider.tracker.trackEvent(sdkParam.virtualModuleId.toString(), "0", sdkParam.virtualModuleId.toString(), "f_ad_config_neterror", style = 0, fbId = sdkParam.campaign.toString())
                // Error code -5 skips the default configuration and fails at once with that code.
                val config = if (code != -5) {
                    sdkParam.initDefaultConfig(configManager)
                } else null
                if (config == null || sdkParam.adOptList == null || sdkParam.adOptList!!.size <= 0) {
                    sdkParam.listener?.onAdLoadFail(sdkParam, code, "获取广告后台数据失败，并且也没有本地默认广告配置")
                } else {
                    if (sdkParam.loadAdInterceptor != null) {
                        // Here the interceptor receives the default config object, without a click
                        // count attached.
                        if (!sdkParam.loadAdInterceptor!!.isLoadAd(config)) {
                            sdkParam.listener?.onAdLoadFail(sdkParam, -4, "客户端设置了广告拦截器，并且拦截了广告")
                            return
                        }
                    }
                    loadAdFromQueue(sdkParam, LinkedList(sdkParam.adOptList!!))
                }
            }
        })
    }
}
