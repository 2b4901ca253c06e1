/*
 * Feed processor: after the base class's init gating, loadAd asks TTAdNative for feed ads and
 * hands the results to a FeedAdListener.
 */
package com.sdk.ad.processor.ttad

import app.ad.base.AdListener
import app.ad.option.TtAdOption
import com.sdk.ad.AdSdkParam

class FeedTTAdProcessorImpl(
    param: AdSdkParam,
    option: TtAdOption
) :
    BaseTTAdProcessorImpl(param, option) {

    override fun loadAd(listener: AdListener?) {
        ttAdNative.loadFeedAd(option.adSlot, FeedAdListener(listener, this))
    }

    override fun load(listener: AdListener) {
        super.load(listener)
    }
}
