/*
 * Loads a reward video ad through the base class's TTAdNative and turns the SDK's callbacks into
 * AdListener calls. loadAd hands the slot from the option to the SDK together with a
 * RewardVideoLoadListener. Once an ad arrives, that listener attaches a
 * RewardVideoInteractionListener to it and wraps it in TTAdData for the caller. The same
 * AdListener is passed down to both listeners, so load results and later show, click, close,
 * completion and reward events all reach one receiver.
 */
package com.sdk.ad.processor.ttad

import android.os.Bundle
import app.ad.base.AdListener
import app.ad.option.TtAdOption
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.TTAdData

class RewardVideoProcessor(param: AdSdkParam, option: TtAdOption) :
    BaseTTAdProcessorImpl(param, option) {
    override fun loadAd(listener: AdListener?) {
        // Uses option.adSlot as given; this processor builds no slot of its own, unlike the ttm
        // processors.
        ttAdNative.loadRewardVideoAd(option.adSlot, RewardVideoLoadListener(listener, this))
    }

    override fun load(listener: AdListener) {
        super.load(listener)
    }


    class RewardVideoLoadListener(
        listener: AdListener?,
        processor: RewardVideoProcessor
    ) :
        TTAdNative.RewardVideoAdListener {
        private val listener: AdListener? = listener
        private val processor: RewardVideoProcessor = processor

        override fun onError(p0: Int, p1: String?) {
            // A null SDK message becomes an empty string; the error code passes through unchanged.
            listener?.onError(p0, p1 ?: "")
        }


        /**
         * A null ad still triggers onAdLoaded, with null data. The interaction listener is set on
         * the ad before it is wrapped, so show and reward events reach the same AdListener.
         */
        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
            var data: TTAdData? = null
            ad?.let {
                it.setRewardAdInteractionListener(RewardVideoInteractionListener(listener))
                data = TTAdData(ad, processor.option)
            }
            listener?.onAdLoaded(data)
        }

        /**
         * Both cache callbacks do nothing, so the caller learns of the ad when it loads, not when
         * its video is cached.
         */
        override fun onRewardVideoCached() {

        }

        override fun onRewardVideoCached(p0: TTRewardVideoAd?) {

        }


        class RewardVideoInteractionListener(listener: AdListener?) :
            TTRewardVideoAd.RewardAdInteractionListener {
            private val listener: AdListener? = listener
            override fun onAdShow() {
                listener?.onAdShow()
            }

            override fun onAdVideoBarClick() {
                listener?.onAdClicked()
            }

            override fun onAdClose() {
                listener?.onAdClosed()
            }


            override fun onVideoComplete() {
                listener?.onVideoComplete()
            }

            /**
             * Video errors, reward verification and skips reach no AdListener method.
             */
            override fun onVideoError() {

            }

            override fun onRewardVerify(
                p0: Boolean,
                p1: Int,
                p2: String?,
                p3: Int,
                p4: String?
            ) {
            }

            override fun onSkippedVideo() {

            }

            /**
             * onReward fires only when onRewardArrived reports the reward as valid.
             * onRewardVerify forwards nothing.
             */
            override fun onRewardArrived(p0: Boolean, p1: Int, p2: Bundle?) {
                if (p0) listener?.onReward()
            }
        }
    }
}
