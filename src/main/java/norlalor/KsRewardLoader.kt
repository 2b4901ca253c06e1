/*
 * Loads a rewarded video ad and adapts its events to the caller's listener. As in the full-screen
 * loader, only the first list entry is used and its interaction listener is set before onAdLoaded.
 * An empty list, a null first entry or a missing load manager all report code -8. Video start is
 * reported as the show and page dismiss as the close, while play end and reward verification are
 * passed on.
 */
package norlalor

import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.KSAdData
import app.ad.base.AdListener
import app.ad.option.KsAdOption
import app.ad.util.AdSdkLog

class KsRewardLoader(param: AdSdkParam, option: KsAdOption) : KsBaseLoader(param, option) {

    override fun load(listener: AdListener) {
        loadManager?.loadRewardVideoAd(adOption.scene, object : KsLoadManager.RewardVideoAdListener {
            override fun onError(code: Int, msg: String?) {
                AdSdkLog.info("AdSdk_1.84", "快手激励视频")
                listener.onError(code, "快手激励视频error: $msg")
            }

            override fun onRewardVideoAdLoad(adList: List<KsRewardVideoAd?>?) {
                // For example, a list of [null, ad] still fails, since only index 0 is read.
                var ad: KsRewardVideoAd? = null
                if (adList != null && adList.size > 0) {
                    ad = adList.get(0)
                }
                if (ad != null) {
                    val adData = KSAdData(ad, adOption)
                    ad.setRewardAdInteractionListener(object : KsRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdClicked() {
                            AdSdkLog.info("AdSdk_1.84", "快手激励视频onAdClicked")
                            listener.onAdClicked()
                        }

                        // Extra rewards are logged only; the caller hears nothing of them.
                        override fun onExtraRewardVerify(p0: Int) {
                            AdSdkLog.info("AdSdk_1.84", "快手激励视频onRewardVerify")
                        }

                        override fun onPageDismiss() {
                            AdSdkLog.info("AdSdk_1.84", "快手激励视频onPageDismiss")
                            listener.onAdClosed()
                        }

                        // Step reward progress is ignored; only the final verification callbacks
                        // below reach the caller.
                        override fun onRewardStepVerify(p0: Int, p1: Int) {
                        }

                        override fun onRewardVerify() {
                            AdSdkLog.info("AdSdk_1.84", "快手激励视频onRewardVerify")
                            listener.onRewardVerify()
                        }

                        override fun onVideoPlayEnd() {
                            AdSdkLog.info("AdSdk_1.84", "快手激励视频onVideoPlayEnd")
                            listener.onVideoPlayEnd()
                        }

                        override fun onVideoPlayError(p0: Int, p1: Int) {
                            AdSdkLog.info("AdSdk_1.84", "快手激励视频onVideoPlayError")
                        }

                        override fun onVideoPlayStart() {
                            AdSdkLog.info("AdSdk_1.84", "快手激励视频onVideoPlayStart")
                            listener.onAdShow()
                        }

                        override fun onVideoSkipToEnd(p0: Long) {
                        }

                        // Both the no-argument overload and this map overload call onRewardVerify
                        // on the listener. The map's contents are neither read nor passed on.
                        override fun onRewardVerify(p0: MutableMap<String, Any>?) {
                            AdSdkLog.info("AdSdk_1.84", "快手激励视频onRewardVerify")
                            listener.onRewardVerify()
                        }
                    })
                    listener.onAdLoaded(adData)
                } else {
                    listener.onError(-8, "快手返回的激励视频是null")
                }
            }

            // Only logs the list; success or failure is decided in onRewardVideoAdLoad.
            override fun onRewardVideoResult(adList: List<KsRewardVideoAd?>?) {
                AdSdkLog.info("AdSdk_1.84", "快手激励视频onRequestResult:$adList")
            }
        })
        // When loadManager is null, the safe call above sent no request, so this error is the only
        // callback the caller gets.
        if (loadManager == null) {
            AdSdkLog.info("AdSdk_1.84", "快手激励视频 loadmanager is null")
            listener.onError(-8, "快手激励视频 loadmanager is null")
        }
    }
}
