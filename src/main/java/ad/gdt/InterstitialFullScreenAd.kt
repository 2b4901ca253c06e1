/*
 * Loads a GDT unified interstitial in its full-screen form after the shared SDK start. Apart from
 * calling loadFullScreenAD, it follows the same path as the standard interstitial. An Activity
 * context is required, otherwise nothing loads and no callback arrives. A received ad is wrapped
 * in GDTAdData, with DownloadConfirm attached when the option asks. A null error reports code -8
 * with an empty message. The opened, left-application, video-cached and render callbacks do
 * nothing.
 */
package ad.gdt

import android.app.Activity
import app.ad.base.AdListener
import app.ad.download.DownloadConfirm
import app.ad.option.GdtAdOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.GDTAdData

class InterstitialFullScreenAd(param: AdSdkParam, option: GdtAdOption) : AbstractGdtAd(param, option) {
    /**
     * Kept so the receive callback can wrap the instance that was loaded.
     */
    private var interstitialAd: UnifiedInterstitialAD? = null

    override fun start(listener: AdListener){
        super.start(listener)
    }

    override fun loadAd(listener: AdListener?) {
        if (param.context is Activity) {
            interstitialAd = UnifiedInterstitialAD(param.context, option.fbId, object : UnifiedInterstitialADListener {
                override fun onADReceive() {
                    val adData = interstitialAd?.let {
                        if (option.downloadConfirm) {
                            it.setDownloadConfirmListener(DownloadConfirm.instance)
                        }
                        GDTAdData(it, option)
                    }
                    listener?.onAdLoaded(adData)
                }

                override fun onVideoCached() {}

                override fun onNoAD(adError: AdError?) {
                    val code = adError?.errorCode ?: -8
                    val msg = adError?.errorMsg ?: ""
                    listener?.onError(code, msg)
                }

                override fun onADOpened() {
                }

                override fun onADExposure() {
                    listener?.onAdExposure()
                }

                override fun onADClicked() {
                    listener?.onAdClicked()
                }

                override fun onADLeftApplication() {
                }

                override fun onADClosed() {
                    listener?.onAdClosed()
                }

                override fun onRenderSuccess() {}

                override fun onRenderFail() {}
            })
            // The full-screen load must match how the holder of the GDTAdData later shows the ad.
            interstitialAd?.loadFullScreenAD()
        }
    }
}
