/*
 * Loads a batch of GDT native express ad views sized by option.adSize, and reports them to the
 * AdListener as one GDTAdData. Unlike the banner and interstitials, there is no Activity check:
 * the inherited activity value is passed straight to the SDK. The video option, when present, is
 * set before loading, and advCount sets how many views to request. Per-view callbacks are
 * collapsed into listener events without saying which view fired them.
 */
package ad.gdt

import app.ad.base.AdListener
import app.ad.download.DownloadConfirm
import app.ad.option.GdtAdOption
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.GDTAdData

class NativeExpressAd(param: AdSdkParam, option: GdtAdOption) : AbstractGdtAd(param, option) {

    private var nativeExpressAd: NativeExpressAD? = null

    override fun start(listener:AdListener){
        super.start(listener)
    }

    override fun loadAd(listener: AdListener?) {
        nativeExpressAd = NativeExpressAD(activity, option.adSize, option.fbId,
            object : NativeExpressAD.NativeExpressADListener {
                // A null list reaches onAdLoaded as null; otherwise every view gets
                // DownloadConfirm when enabled, and the whole list is wrapped in a single
                // GDTAdData.
                override fun onADLoaded(adViews: MutableList<NativeExpressADView>?) {
                    val adData=   adViews?.let {
                        for (adView in it) {
                            if(option.downloadConfirm){
                                adView.setDownloadConfirmListener(DownloadConfirm.instance)
                            }
                        }
                        GDTAdData(it,option)
                    }
                    listener?.onAdLoaded(adData)
                }

                override fun onADExposure(adView: NativeExpressADView?) {
                    listener?.onAdExposure()
                }

                override fun onADClosed(adView: NativeExpressADView?) {
                    listener?.onAdClosed()
                }
                override fun onADClicked(adView: NativeExpressADView?) {
                    listener?.onAdClicked()
                }

                // Left-application and render outcomes are ignored, so render failures never reach
                // the listener.
                override fun onADLeftApplication(adView: NativeExpressADView?) {}

                override fun onRenderSuccess(adView: NativeExpressADView?) {}

                override fun onRenderFail(adView: NativeExpressADView?) {}

                override fun onNoAD(adError: AdError?) {
                    val code = adError?.errorCode ?: -8
                    val msg = adError?.errorMsg ?: ""
                    listener?.onError(code, msg)
                }
            })
        //可选 设置视频播放相关的属性
        option.videoOption?.let {
            // Video settings must be applied before loadAD to affect the request.
            nativeExpressAd?.setVideoOption(it)
        }
        nativeExpressAd?.loadAD(option.advCount)
    }
}
