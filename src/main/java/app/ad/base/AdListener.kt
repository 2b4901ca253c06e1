package app.ad.base

import com.sdk.ad.data.AdData

/**
 * What a loader reports for one ad request. AdQueueLoader is the implementer; the names at the end
 * are the ones the loaders call, each passed on to the event it stands for.
 */
interface AdListener {
    fun onAdTick(millisUntilFinished: Int) {}
    fun onAdSkip() {}
    fun onAdTimeOver() {}
    fun onVideoPlayFinish() {}
    fun onAdShowed() {}
    fun onAdClicked() {}
    fun onAdClosed() {}
    fun onEarnedReward() {}
    fun onRevenuePaid(adValue: Any?) {}
    fun onAdLoaded(adData: AdData?)
    fun onError(errCode: Int, message: String)

    fun onAdLoad(adData: AdData?) = onAdLoaded(adData)
    fun onAdShow() = onAdShowed()
    fun onAdExposure() = onAdShowed()
    fun onAdExposed() = onAdShowed()
    /** TopOn's show callback carries the revenue info; it comes before onAdExposed. */
    fun onAdShow(adInfo: Any?) = onRevenuePaid(adInfo)
    fun onReward() = onEarnedReward()
    fun onRewardVerify() = onEarnedReward()
    fun onVideoComplete() = onVideoPlayFinish()
    fun onVideoEnd() = onVideoPlayFinish()
    fun onVideoPlayEnd() = onVideoPlayFinish()
    fun onCountdownEnd() = onAdTimeOver()
}
