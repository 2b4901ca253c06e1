/*
 * Adapts the TTAdSdk express-ad load callbacks of a banner request to the caller's AdListener.
 * Errors pass through with a null message made empty, and each loaded ad is wrapped with the
 * processor's context and option.
 */
package com.sdk.ad.processor.ttad

import app.ad.base.AdListener
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.sdk.ad.data.TTAdData

class BannerAdListener(private val listener: AdListener?, private val impl: BannerTTAdProcessorImpl) :
    TTAdNative.NativeExpressAdListener {
    override fun onError(code: Int, message: String?) {
        listener?.onError(code, message ?: "")
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        val list = mutableListOf<TTAdData.TTAdExpressNative>()
        // A null ads list skips wrapping, so onAdLoad receives null rather than an empty TTAdData.
        val ttAdData = ads?.let {
            for (ad in ads) {
                list.add(TTAdData.TTAdExpressNative(impl.param.context, ad, impl.option))
            }
            TTAdData(list, impl.option)
        }
        listener?.onAdLoad(ttAdData)
    }
}
