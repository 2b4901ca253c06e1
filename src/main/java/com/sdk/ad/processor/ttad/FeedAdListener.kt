/*
 * Turns TTAdSdk feed load results into TTAdData.TTFeed items for the caller's AdListener, and
 * forwards errors with a null message replaced by an empty string.
 */
package com.sdk.ad.processor.ttad

import app.ad.base.AdListener
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.sdk.ad.data.TTAdData

class FeedAdListener(private val listener: AdListener?, private val impl: FeedTTAdProcessorImpl) :
    TTAdNative.FeedAdListener {
    override fun onError(code: Int, message: String?) {
        listener?.onError(code, message ?: "")
    }

    override fun onFeedAdLoad(list: MutableList<TTFeedAd>?) {
        val ttList = mutableListOf<TTAdData.TTFeed>()
        // A null list passes null to onAdLoad, while an empty list yields a TTAdData with no
        // items.
        val ttAdData = list?.let {
            for (ttFeedAd in list) {
                ttList.add(TTAdData.TTFeed(impl.param.context, ttFeedAd, impl.option))
            }
            TTAdData(ttList, impl.option)
        }
        listener?.onAdLoad(ttAdData)
    }

}
