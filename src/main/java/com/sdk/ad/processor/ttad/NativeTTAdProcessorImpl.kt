/*
 * Non-express native processor: after the base class's init gating, loadAd requests native ads
 * through TTAdNative and hands them to NativeAdListener.
 */
package com.sdk.ad.processor.ttad

import app.ad.base.AdListener
import app.ad.option.TtAdOption
import com.sdk.ad.AdSdkParam

class NativeTTAdProcessorImpl(
    param: AdSdkParam,
    option: TtAdOption
) :
    BaseTTAdProcessorImpl(param, option) {

    override fun loadAd(listener: AdListener?) {
        ttAdNative.loadNativeAd(option.adSlot, NativeAdListener(listener, this))
    }

    override fun load(listener: AdListener) {
        super.load(listener)
    }
}
