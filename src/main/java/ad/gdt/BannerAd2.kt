/*
 * Loads a GDT unified banner once the shared SDK start lets loadAd run, and forwards the banner's
 * callbacks to the AdListener. loadAd builds the view only when the context is an Activity; for
 * any other context nothing loads and no callback arrives. When the banner arrives, the stored
 * view is wrapped in GDTAdData, with DownloadConfirm attached first when the option asks for it.
 */
package ad.gdt

import android.app.Activity
import app.ad.base.AdListener
import app.ad.download.DownloadConfirm
import app.ad.option.GdtAdOption
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.GDTAdData

/**
 * banner 2.0
 */
class BannerAd2(param: AdSdkParam, option: GdtAdOption) :
    AbstractGdtAd(param, option) {
    /**
     * Held so that onADReceive wraps the same view that loadAD was called on.
     */
    private var bannerView: UnifiedBannerView? = null

    override fun start(listener: AdListener) {
        super.start(listener)
    }

    override fun loadAd(listener: AdListener?) {
        if (param.context is Activity) {

            bannerView = UnifiedBannerView(param.context, option.fbId,
                object : UnifiedBannerADListener {
                    override fun onNoAD(adError: AdError?) {
                        // A null error yields code -8 and a fixed fallback message.
                        val code = adError?.errorCode ?: -8
                        val msg = adError?.errorMsg ?: "gtd banner 2.0 加载error"
                        listener?.onError(code, msg)
                    }

                    override fun onADClosed() {
                        listener?.onAdClosed()
                    }

                    override fun onADReceive() {
                        val adData = bannerView?.let {
                            if (option.downloadConfirm) {
                                it.setDownloadConfirmListener(DownloadConfirm.instance)
                            }
                            GDTAdData(it, option)
                        }
                        listener?.onAdLoaded(adData)
                    }

                    override fun onADClicked() {
                        listener?.onAdClicked()
                    }

                    override fun onADExposure() {
                        listener?.onAdExposure()
                    }

                    override fun onADLeftApplication() {
                    }
                })
            // The refresh setting from the option is applied before the load starts.
            bannerView?.setRefresh(option.bannerRefresh)
            bannerView?.loadAD()
        }
    }
}
