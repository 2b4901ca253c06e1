/*
 * Fetches a GDT splash ad without showing it, and reports countdown, click, exposure and close
 * events to the AdListener. loadAd builds the SplashAD from param.context with 5000 as its last
 * argument, then calls fetchAdOnly. onADLoaded wraps the stored ad in GDTAdData, with
 * DownloadConfirm when enabled, so that whoever holds the data can show it. Failures fall back to
 * code -8 and an empty message.
 */
package ad.gdt

import app.ad.base.AdListener
import app.ad.download.DownloadConfirm
import app.ad.option.GdtAdOption
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.GDTAdData

class SplashAd2(param: AdSdkParam, option: GdtAdOption) : AbstractGdtAd(param, option) {
    /**
     * Read in onADLoaded to build the GDTAdData, so it is set before fetchAdOnly runs.
     */
    private var splashAd: SplashAD? = null
    override fun start(listener: AdListener) {
        super.start(listener)
    }

    override fun loadAd(listener: AdListener?) {
        splashAd = SplashAD(
            param.context, option.fbId,
            object : SplashADListener {
                override fun onADDismissed() {
                    // A dismissal, whether skipped or timed out, is reported as a close.
                    listener?.onAdClosed()
                }

                override fun onNoAD(adError: AdError?) {
                    val code = adError?.errorCode ?: -8
                    val msg = adError?.errorMsg ?: ""
                    listener?.onError(code, msg)
                }

                override fun onADPresent() {

                }

                override fun onADClicked() {
                    listener?.onAdClicked()
                }

                override fun onADTick(millisUntilFinished: Long) {
                    // Integer division rounds down: 4999 ms gives 4, and any tick under 1000 ms
                    // gives 0, which also fires onCountdownEnd once for each such tick.
                    val time = (millisUntilFinished / 1000).toInt()
                    listener?.onAdTick(time)
                    if (time==0){
                        listener?.onCountdownEnd()
                    }
                }

                override fun onADExposure() {
                    listener?.onAdExposure()

                }

                override fun onADLoaded(expireTimestamp: Long) {
                    val adData = splashAd?.let {
                        if (option.downloadConfirm) {
                            it.setDownloadConfirmListener(DownloadConfirm.instance)
                        }
                        GDTAdData(it, option)
                    }
                    listener?.onAdLoaded(adData)
                }
            }, 5000
        )
        // Only fetches the ad; showing it is left to the holder of the loaded GDTAdData.
        splashAd?.fetchAdOnly()
    }
}
