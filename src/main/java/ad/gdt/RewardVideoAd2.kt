/*
 * Loads a GDT rewarded video through the shared SDK start and maps its life cycle onto the
 * AdListener. loadAd delegates to loadRewardVideo, which builds the ad with the inherited activity
 * value and starts the load. onADLoad wraps the stored ad in GDTAdData, setting DownloadConfirm
 * when enabled. Show, reward, click, completion, close and error each map to one listener call.
 * Errors fall back to code -8 and an empty message.
 */
package ad.gdt

import app.ad.base.AdListener
import app.ad.download.DownloadConfirm
import app.ad.option.GdtAdOption
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.GDTAdData

/**
 *  激励视频
 */
class RewardVideoAd2(param: AdSdkParam, option: GdtAdOption) : AbstractGdtAd(param, option) {

    /**
     * Read inside onADLoad, so it is assigned before loadAD is called.
     */
    private var rewardVideoAd: RewardVideoAD? = null

    override fun start(listener: AdListener) {
        super.start(listener)
    }

    override fun loadAd(listener: AdListener?) {
        loadRewardVideo(listener)
    }

    fun loadRewardVideo(listener: AdListener?) {
        rewardVideoAd = RewardVideoAD(activity, option.fbId,
            object : RewardVideoADListener {

                override fun onADLoad() {
                    val adData = rewardVideoAd?.let {
                        if (option.downloadConfirm) {
                            it.setDownloadConfirmListener(DownloadConfirm.instance)
                        }
                        GDTAdData(it, option)
                    }
                    listener?.onAdLoaded(adData)
                }

                override fun onVideoCached() {}

                override fun onADShow() {
                    // Exposure is reported on show; the separate onADExpose callback below does
                    // nothing.
                    listener?.onAdExposure()
                }

                override fun onADExpose() {}

                override fun onReward(rewardInfo: MutableMap<String, Any>?) {
                    // The reward details map is dropped; the listener learns only that a reward
                    // was earned.
                    listener?.onReward()
                }

                override fun onADClick() {
                    listener?.onAdClicked()
                }

                override fun onVideoComplete() {
                    listener?.onVideoComplete()
                }

                override fun onADClose() {
                    listener?.onAdClosed()
                }

                override fun onError(adError: AdError?) {
                    val code = adError?.errorCode ?: -8
                    val msg = adError?.errorMsg ?: ""
                    listener?.onError(code, msg)
                }
            })

        rewardVideoAd?.loadAD()
    }

}
