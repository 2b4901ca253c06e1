/*
 * Requests banner ads through the shared base load flow and supports only the express-rendered
 * form.
 */
package com.sdk.ad.processor.ttad

import app.ad.base.AdListener
import app.ad.option.TtAdOption
import com.sdk.ad.AdSdkParam

class BannerTTAdProcessorImpl(
    param: AdSdkParam,
    option: TtAdOption
) :
    BaseTTAdProcessorImpl(param, option) {

    override fun loadAd(listener: AdListener?) {
        // When renderType is false, no request is made and the listener gets error -5 at once.
        if (option.renderType) {
            ttAdNative.loadBannerExpressAd(option.adSlot, BannerAdListener(listener, this))
        } else {
            listener?.onError(-5, "目前sdk 不支持自渲染banner类型，请联系运营调整配置")
        }
    }

    override fun load(listener: AdListener) {
        super.load(listener)
    }
}
