/*
 * Loads GDT self-rendered native ad data after the shared SDK start, requesting option.advCount
 * items. The whole returned list is wrapped in one GDTAdData for the AdListener, with
 * DownloadConfirm set on each item when the option enables it. A null list is passed on as null
 * data. On failure, the SDK's code and message are forwarded, or -8 and an empty message.
 */
package ad.gdt

import app.ad.base.AdListener
import app.ad.download.DownloadConfirm
import app.ad.option.GdtAdOption
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.GDTAdData

class NativeUnifiedAd(param: AdSdkParam, option: GdtAdOption) : AbstractGdtAd(param, option) {

    /**
     * Kept so the SDK object stays referenced while its load is in progress.
     */
    private var nativeUnifiedAd: NativeUnifiedAD? = null

    override fun start(listener: AdListener){
        super.start(listener)
    }

    override fun loadAd(listener: AdListener?) {
        nativeUnifiedAd = NativeUnifiedAD(param.context, option.fbId,
            object : NativeADUnifiedListener {

                override fun onADLoaded(adDataList: MutableList<NativeUnifiedADData>?) {
                    val adData = adDataList?.let {
                        for (unifiedAd in it) {
                            if(option.downloadConfirm){
                                unifiedAd.setDownloadConfirmListener(DownloadConfirm.instance)
                            }
                        }
                        GDTAdData(it, option)
                    }
                    listener?.onAdLoaded(adData)
                }

                override fun onNoAD(adError: AdError?) {
                    val code = adError?.errorCode ?: -8
                    val msg = adError?.errorMsg ?: ""
                    listener?.onError(code, msg)
                }

            })

        // The count is passed to the SDK as the requested number of ads.
        nativeUnifiedAd?.loadData(option.advCount)
    }
}
