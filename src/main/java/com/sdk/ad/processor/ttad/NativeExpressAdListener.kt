/*
 * Converts TTAdSdk express-ad load results into TTAdData.TTAdExpressNative items, each built with
 * the processor's context and option. They are delivered as one TTAdData to the caller's
 * AdListener. Load errors pass through with a null message turned into an empty string.
 */
package com.sdk.ad.processor.ttad

import app.ad.base.AdListener
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.sdk.ad.data.TTAdData

class NativeExpressAdListener(
    private val listener: AdListener?,
    private val impl: NativeExpressTTAdProcessorImpl
) :
    TTAdNative.NativeExpressAdListener {
    override fun onError(code: Int, message: String?) {
        if (listener != null) {
            listener.onError(code, message ?: "")
        }
    }

    override fun onNativeExpressAdLoad(list: List<TTNativeExpressAd>?) {
        val expressList = mutableListOf<TTAdData.TTAdExpressNative>()
        // For a null list, onAdLoad receives null; otherwise every ad, in order, becomes one
        // wrapped entry.
        val ttAdData = list?.let {
            for (ttFeedAd in list) {
                expressList.add(
                    TTAdData.TTAdExpressNative(
                        impl.param.context,
                        ttFeedAd,
                        impl.option
                    )
                )
            }
            TTAdData(expressList, impl.option)
        }
        listener?.onAdLoad(ttAdData)
    }
}
