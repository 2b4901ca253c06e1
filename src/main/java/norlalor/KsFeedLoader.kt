/*
 * Requests feed ads for the option's scene and wires every returned ad to the caller's listener
 * before handing the whole list over as one KSAdData. Clicks and shows are forwarded, a dislike is
 * reported as a close, and download tip dialog callbacks are ignored. SDK failures keep their own
 * code, while an empty or null list and a missing load manager both report code 0.
 */
package norlalor

import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsLoadManager
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.KSAdData
import app.ad.base.AdListener
import app.ad.option.KsAdOption
import app.ad.util.AdSdkLog

class KsFeedLoader(param: AdSdkParam, option: KsAdOption) : KsBaseLoader(param, option) {

    override fun load(listener: AdListener) {
        AdSdkLog.info("AdSdk_1.84", "快手信息流load start")
        // When loadManager is null, the safe call skips the whole request, including the scene!!
        // check. With a manager present, a null scene throws before any request is made.
        loadManager?.loadConfigFeedAd(adOption.scene!!, object : KsLoadManager.FeedAdListener {
            override fun onError(code: Int, msg: String?) {
                AdSdkLog.info("AdSdk_1.84", "快手信息流onError : $msg")
                listener.onError(code, "快手信息流onError : $msg")
            }

            override fun onFeedAdLoad(adList: List<KsFeedAd>?) {
                AdSdkLog.info("AdSdk_1.84", "快手信息流onFeedAdLoad")
                if (adList != null && adList.size > 0) {
                    for (item in adList) {
                        // Listeners are attached before onAdLoaded, so events from any ad in the
                        // list reach the caller.
                        item.setAdInteractionListener(object : KsFeedAd.AdInteractionListener {
                            override fun onAdClicked() {
                                listener.onAdClicked()
                            }

                            override fun onAdShow() {
                                listener.onAdShow()
                            }

                            override fun onDislikeClicked() {
                                listener.onAdClosed()
                            }

                            override fun onDownloadTipsDialogDismiss() {
                            }

                            override fun onDownloadTipsDialogShow() {
                            }
                        })
                    }
                    val adData = KSAdData(adList, adOption)
                    listener.onAdLoaded(adData)
                } else {
                    listener.onError(0, "快手信息流返回的list 是null 或者 size = 0")
                }
            }
        })
        if (loadManager == null) {
            listener.onError(0, "快手loadmanager is null")
        }
    }
}
