/*
 * Express native processor: after the base class's shared init gating, loadAd asks TTAdNative for
 * express native ads and routes the results through NativeExpressAdListener.
 */
package com.sdk.ad.processor.ttad

import app.ad.base.AdListener
import app.ad.option.TtAdOption
import com.sdk.ad.AdSdkParam

class NativeExpressTTAdProcessorImpl(
    param: AdSdkParam,
    option: TtAdOption
) :
    BaseTTAdProcessorImpl(param, option) {
    override fun loadAd(listener: AdListener?) {
        ttAdNative.loadNativeExpressAd(option.adSlot, NativeExpressAdListener(listener, this))
    }

    override fun load(listener: AdListener) {
        super.load(listener)
    }
}
