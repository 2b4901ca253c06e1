/*
 * Requests feed ads with a slot built from the option's fbId, image size, ad count and
 * orientation. Each returned TTFeedAd is wrapped in a TTMFeedAdData tied to the processor's
 * context and option. The whole batch goes to the listener as one TTMAdData.
 */
package com.sdk.ad.processor.ttm

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.TTMAdData
import app.ad.base.AdListener
import app.ad.option.TtmAdOption

class FeedProcessor(param: AdSdkParam, option: TtmAdOption) :
    BaseTTMAdProcessorImpl(param, option) {
    override fun load(listener: AdListener) {
        super.load(listener)
    }

    override fun loadAd(listener: AdListener?) {
        val mAdSlot = AdSlot.Builder().setCodeId(option.fbId)
            .setImageAcceptedSize(option.imageAdSize.width, option.imageAdSize.height)
            .setAdCount(option.adCount)
            .setOrientation(option.orientation)
            .build()

        adNative
            .loadFeedAd(mAdSlot, FeedLoadListener(listener, this))
    }


    class FeedLoadListener(listener: AdListener?, processor: FeedProcessor) :
        TTAdNative.FeedAdListener {
        private val listener: AdListener? = listener
        private val processor: FeedProcessor = processor
        /**
         * Unlike the banner path, the SDK code is passed through unchanged. A null message becomes
         * the text "null" through the template.
         */
        override fun onError(code: Int, message: String?) {
            if (listener != null) {
                listener.onError(code, "$message")
            }
        }

        /**
         * A null or empty list still reaches onAdLoaded as a TTMAdData with no entries; otherwise
         * the ads keep the SDK's order.
         */
        override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {

            val list: MutableList<TTMAdData.TTMFeedAdData> = ArrayList()
            if (ads != null) {
                for (ad in ads) {
                    list.add(
                        TTMAdData.TTMFeedAdData(
                            processor.param.context,
                            ad,
                            processor.option
                        )
                    )
                }
            }

            val data = TTMAdData(list, processor.option)
            if (listener != null) {
                listener.onAdLoaded(data)
            }

        }

    }


}
