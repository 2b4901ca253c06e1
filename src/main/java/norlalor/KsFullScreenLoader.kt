/*
 * Loads a full-screen video ad and adapts its events to the caller's listener. Only the first ad
 * in the result list is used. It is wrapped in KSAdData, and its interaction listener is set
 * before onAdLoaded is called. Video start counts as the show, page dismiss as the close, and play
 * end is passed on, while skips and play errors are only logged.
 */
package norlalor

import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsLoadManager
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.KSAdData
import app.ad.base.AdListener
import app.ad.option.KsAdOption
import app.ad.util.AdSdkLog

class KsFullScreenLoader(param: AdSdkParam, option: KsAdOption) : KsBaseLoader(param, option) {

    override fun load(listener: AdListener) {
        // Unlike the feed and splash loaders, scene is passed without a non-null assertion. When
        // loadManager is null, nothing is requested and the check at the end reports -8 instead.
        loadManager?.loadFullScreenVideoAd(adOption.scene, object : KsLoadManager.FullScreenVideoAdListener {
            override fun onError(code: Int, msg: String?) {
                listener.onError(code, "快手 全屏广告加载失败$msg")
            }

            override fun onFullScreenVideoAdLoad(adList: List<KsFullScreenVideoAd?>?) {
                // An empty list and a null first element both end in the -8 error below. For
                // example, a list of [null, ad] fails because later entries are never checked.
                var ad: KsFullScreenVideoAd? = null
                if (adList != null && adList.size > 0) {
                    ad = adList.get(0)
                }
                if (ad != null) {
                    val adData = KSAdData(ad, adOption)
                    ad.setFullScreenVideoAdInteractionListener(object : KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                        override fun onAdClicked() {
                            AdSdkLog.info("AdSdk_1.84", "快手全屏onAdClicked")
                            listener.onAdClicked()
                        }

                        override fun onPageDismiss() {
                            AdSdkLog.info("AdSdk_1.84", "快手全屏onPageDismiss")
                            listener.onAdClosed()
                        }

                        override fun onSkippedVideo() {
                            AdSdkLog.info("AdSdk_1.84", "快手全屏onSkippedVideo")
                        }

                        override fun onVideoPlayEnd() {
                            AdSdkLog.info("AdSdk_1.84", "快手全屏onVideoPlayEnd")
                            listener.onVideoPlayEnd()
                        }

                        override fun onVideoPlayError(p0: Int, p1: Int) {
                            AdSdkLog.info("AdSdk_1.84", "快手全屏onVideoPlayError")
                        }

                        override fun onVideoPlayStart() {
                            AdSdkLog.info("AdSdk_1.84", "快手全屏onVideoPlayStart")
                            listener.onAdShow()
                        }

                    })
                    listener.onAdLoaded(adData)
                } else {
                    listener.onError(-8, "快手 全屏广告返回null")
                }
            }

            // Only logs the result list; the load outcome is reported from
            // onFullScreenVideoAdLoad.
            override fun onFullScreenVideoResult(adList: List<KsFullScreenVideoAd?>?) {
                AdSdkLog.info("AdSdk_1.84", "快手全屏onRequestResult:$adList")
            }
        })
        if (loadManager == null) {
            listener.onError(-8, "快手全屏 loadmanager is null")
        }
    }
}
