/*
 * Requests a TopOn rewarded video. startRequest creates an ATRewardVideoAd for option.fbId,
 * attaches a listener and calls load inside the same apply block. On load the ad is wrapped in
 * ToponAdData for onAdLoaded. Play start reports onAdShow and then onAdExposed, and click, close
 * and reward pass through. Play end and play failure are ignored.
 */
package ad.topon

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.ToponAdData
import app.ad.option.ToponAdOption
import app.ad.base.AdListener
import app.ad.util.AdSdkLog

/**
 * TopOn 激励视频 Adapter（基于 ATRewardVideoAd）：
 *   - onReward() 时回调 AdListener.onReward()，业务可以据此发奖
 *   - onRewardedVideoAdClosed() 时回调 AdListener.onAdClosed()
 */
class TopOnRewardVideoAdapter(
    param: AdSdkParam,
    option: ToponAdOption
) : TopOnAdLoader(param, option) {

    var rewardVideoAd: ATRewardVideoAd? = null


    override fun load(listener: AdListener) {
        super.load(listener)
    }

    override fun startRequest(listener: AdListener?) {
        rewardVideoAd = ATRewardVideoAd(param.context, option.fbId).apply {
            setAdListener(object : ATRewardVideoListener {
                override fun onRewardedVideoAdLoaded() {
                    AdSdkLog.debugDefault("Topon 激励视频 onRewardedVideoAdLoaded")
                    val adData = ToponAdData(rewardVideoAd!!, option)
                    listener?.onAdLoaded(adData)
                }

                override fun onRewardedVideoAdFailed(error: AdError?) {
                    AdSdkLog.debugDefault("Topon 激励视频 onRewardedVideoAdFailed")
                    // With a null error, calling toString on the null message gives the text
                    // "null", so the message is never empty.
                    listener?.onError(-1, error?.fullErrorInfo.toString())
                }

                override fun onRewardedVideoAdPlayStart(entity: ATAdInfo?) {
                    AdSdkLog.debugDefault("Topon 激励视频 onAdShow")
                    listener?.onAdShow(entity)
                    listener?.onAdExposed()
                }

                override fun onRewardedVideoAdPlayClicked(entity: ATAdInfo?) {
                    AdSdkLog.debugDefault("Topon 激励视频 onRewardedVideoAdPlayClicked")
                    listener?.onAdClicked()
                }

                override fun onRewardedVideoAdPlayEnd(entity: ATAdInfo?) {

                }

                // A playback failure after loading leads to no listener call at all.
                override fun onRewardedVideoAdPlayFailed(error: AdError?, entity: ATAdInfo?) {

                }

                override fun onRewardedVideoAdClosed(entity: ATAdInfo?) {
                    AdSdkLog.debugDefault("Topon 激励视频 onRewardedVideoAdClosed")
                    listener?.onAdClosed()
                }

                // This is the only path to AdListener.onReward, and it does not depend on play
                // end, which forwards nothing.
                override fun onReward(entity: ATAdInfo?) {
                    AdSdkLog.debugDefault("Topon 激励视频 onReward")
                    listener?.onReward()
                }

            })
            // load runs on the new ATRewardVideoAd itself, as the receiver of apply, after its
            // listener has been set.
            load()
        }
    }


}
