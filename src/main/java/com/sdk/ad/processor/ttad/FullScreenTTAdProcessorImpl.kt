/*
 * Full-screen video processor: once the base class's shared init allows it, loadAd requests a
 * video ad through TTAdNative and routes the result through FullScreenAdListener.
 */
package com.sdk.ad.processor.ttad

import app.ad.base.AdListener
import app.ad.option.TtAdOption
import com.sdk.ad.AdSdkParam

class FullScreenTTAdProcessorImpl(param: AdSdkParam, option: TtAdOption) :
    BaseTTAdProcessorImpl(param, option) {
    override fun loadAd(listener: AdListener?) {
        ttAdNative.loadFullScreenVideoAd(option.adSlot, FullScreenAdListener(listener, this))
    }

    override fun load(listener: AdListener) {
        super.load(listener)
    }
}
