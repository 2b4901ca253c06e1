/*
 * Loads a Baidu reward video and relays its events to AdListener. Readiness is signalled from
 * onVideoDownloadSuccess, not onAdLoaded, which only logs. So the app receives BDAdData once the
 * video is downloaded. Load and download failures both report error -8.
 */
package app.ads.baidu

import app.ad.option.BdAdOption
import app.ad.base.AdListener
import app.ad.util.AdSdkLog
import com.baidu.mobads.sdk.api.RewardVideoAd
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.BDAdData

class RewardVideoAdapter(param: AdSdkParam,  option: BdAdOption) : BaseAdapter(param, option) {
   var ad: RewardVideoAd? = null
    override fun load(listener: AdListener) {
        // The listener goes into the constructor, so ad is assigned only after construction
        // returns. Callbacks read adapter.ad!! and would throw if fired before that.
        ad = RewardVideoAd(param.context, option.fbId, RewardVideoListener(listener, this), true)
        ad!!.load()
    }

    class RewardVideoListener(val listener: AdListener, val adapter: RewardVideoAdapter) : RewardVideoAd.RewardVideoAdListener {
        override fun onAdShow() {
            listener.onAdShow()
        }

        override fun onAdClick() {
            listener.onAdClicked()
        }

        override fun onAdClose(progress: Float) {
            listener.onAdClosed()
        }

        override fun playCompletion() {
        }

        override fun onAdFailed(message: String?) {
            listener.onError(-8, "" + message)
        }

        override fun onVideoDownloadSuccess() {
            listener.onAdLoaded(BDAdData(adapter.ad!!, adapter.option))
        }

        override fun onVideoDownloadFailed() {
            listener.onError(-8, "")
        }

        override fun onAdLoaded() {
            AdSdkLog.debug("","");
        }

        override fun onAdSkip(progress: Float) {

        }

        override fun onRewardVerify(verified: Boolean) {
            // A reward is granted only when the SDK reports verified as true; false is dropped.
            if (verified) listener.onReward()
        }

    }

}
