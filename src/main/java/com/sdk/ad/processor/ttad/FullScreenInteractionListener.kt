/*
 * Forwards full-screen video show, bar-click, close and completion events to an optional
 * AdListener; skip events are dropped.
 */
package com.sdk.ad.processor.ttad

import app.ad.base.AdListener
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

class FullScreenInteractionListener(private val listener: AdListener?) :
    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    override fun onAdShow() {
        listener?.onAdShow()
    }

    /**
     * A click on the video bar is reported as an ordinary ad click.
     */
    override fun onAdVideoBarClick() {
        listener?.onAdClicked()
    }

    override fun onAdClose() {
        listener?.onAdClosed()
    }

    override fun onVideoComplete() {
        listener?.onVideoComplete()
    }

    override fun onSkippedVideo() {

    }
}
