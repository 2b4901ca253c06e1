/*
 * Loads a splash ad with the option's slot and timeout and reports it through AdListener.
 * SplashLoadListener waits for the render step, then attaches SplashInteractionListener2 and wraps
 * the ad in TTAdData. Show, click and close events then go to the same listener.
 */
package com.sdk.ad.processor.ttad

import app.ad.base.AdListener
import app.ad.option.TtAdOption
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.TTAdData

class SplashProcessor(param: AdSdkParam, option: TtAdOption) :
    BaseTTAdProcessorImpl(param, option) {
    override fun loadAd(listener: AdListener?) {
        ttAdNative.loadSplashAd(option.adSlot, SplashLoadListener(listener, this), option.timeout)
    }

    override fun load(listener: AdListener) {
        super.load(listener)
    }


    class SplashLoadListener(listener: AdListener?, processor: SplashProcessor) :
        TTAdNative.CSJSplashAdListener {

        private val listener: AdListener? = listener
        private val processor: SplashProcessor = processor
        /**
         * Success is reported only after rendering, not at load time. A null ad still yields
         * onAdLoaded(null).
         */
        override fun onSplashRenderSuccess(p0: CSJSplashAd?) {
            var data: TTAdData?=null
            p0?.let {
                p0.setSplashAdListener(SplashInteractionListener2(listener))
                data =  TTAdData( p0, processor.option)
            }
            listener?.onAdLoaded(data)
        }

        override fun onSplashRenderFail(p0: CSJSplashAd?, p1: CSJAdError?) {
            // Load and render failures share this mapping: a null error gives code -1 and an empty
            // message.
            listener?.onError(p1?.code?:-1,p1?.msg?:"")
        }

        /**
         * Does nothing; only the render callbacks decide the outcome reported to the listener.
         */
        override fun onSplashLoadSuccess(p0: CSJSplashAd?) {

        }

        override fun onSplashLoadFail(p0: CSJAdError?) {
            listener?.onError(p0?.code?:-1,p0?.msg?:"")
        }


        class SplashInteractionListener2(listener: AdListener?) :
            CSJSplashAd.SplashAdListener {
            private val listener: AdListener? = listener
            override fun onSplashAdShow(p0: CSJSplashAd?) {
                listener?.onAdShow()
            }

            override fun onSplashAdClick(p0: CSJSplashAd?) {
                listener?.onAdClicked()
            }

            /**
             * The close type in p1 is dropped, so every kind of close maps to onAdClosed.
             */
            override fun onSplashAdClose(p0: CSJSplashAd?, p1: Int) {
                listener?.onAdClosed()
            }
        }
    }
}
