/*
 * Wraps TTAdSdk non-express native ads as TTAdData.TTAdNative entries for the caller's AdListener,
 * without the context the express wrappers take. Errors pass through, with a null message made
 * empty.
 */
package com.sdk.ad.processor.ttad

import app.ad.base.AdListener
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.sdk.ad.data.TTAdData

class NativeAdListener(
    private val listener: AdListener?,
    private val impl: NativeTTAdProcessorImpl
) : TTAdNative.NativeAdListener {
    override fun onError(code: Int, message: String?) {
        listener?.onError(code, message ?: "")
    }

    override fun onNativeAdLoad(list: MutableList<TTNativeAd>?) {
        val myList = mutableListOf<TTAdData.TTAdNative>()
        // A null list sends null to onAdLoad.
        val ttAdData = list?.let {
            for (ad in list) {
                myList.add(TTAdData.TTAdNative(ad, impl.option))
            }
            TTAdData(myList, impl.option)
        }
        listener?.onAdLoad(ttAdData)
    }
}
