/*
 * Requests banner express ads with a slot built from the option's fbId, image size and
 * orientation. It then wraps every returned ad in a TTMBannerAdData and hands the batch to the
 * listener as one TTMAdData.
 */
package com.sdk.ad.processor.ttm

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.TTMAdData
import app.ad.base.AdListener
import app.ad.option.TtmAdOption

class BannerProcessor(param: AdSdkParam, option: TtmAdOption) :
    BaseTTMAdProcessorImpl(param, option) {
    override fun load(listener: AdListener) {
        super.load(listener)
    }

 override fun loadAd(listener: AdListener?) {
            val adSlot = AdSlot.Builder()
                .setCodeId(option.fbId)
                .setImageAcceptedSize(option.imageAdSize.width, option.imageAdSize.height)
                .setOrientation(option.orientation)
                .build()
            adNative.loadBannerExpressAd(adSlot, BannerLoadListener(listener, this))

    }


    class BannerLoadListener(listener: AdListener?, processor: BannerProcessor) :
        TTAdNative.NativeExpressAdListener {
        private val listener: AdListener? = listener
        private val processor: BannerProcessor = processor
        override fun onError(p0: Int, p1: String?) {
            // The SDK code is replaced by -8. The message goes through a string template, so a
            // null message arrives as the text "null".
            listener?.onError(-8, "$p1")
        }

        /**
         * A null list still produces an onAdLoaded call, carrying an empty TTMAdData; the ads keep
         * the SDK's order.
         */
        override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
            val list: MutableList<TTMAdData.TTMBannerAdData> = ArrayList()
            ads?.let {
                for (ad in it) {
                    list.add(TTMAdData.TTMBannerAdData(processor.param.context, ad, processor.option))
                }
            }

            val data = TTMAdData(list, processor.option)
            listener?.onAdLoaded(data)
        }
    }
}
