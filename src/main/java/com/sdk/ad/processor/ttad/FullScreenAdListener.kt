/*
 * Bridges TTAdSdk full-screen video load callbacks to the caller's AdListener. Errors pass
 * through, and a loaded ad gets an interaction listener for show, click, close and completion
 * events before it is wrapped as TTAdData.
 */
package com.sdk.ad.processor.ttad

import app.ad.base.AdListener
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.sdk.ad.data.TTAdData

class FullScreenAdListener(
    private val listener: AdListener?,
    private val impl: FullScreenTTAdProcessorImpl
) : TTAdNative.FullScreenVideoAdListener {
    override fun onError(code: Int, message: String?) {
        listener?.onError(code, message ?: "")
    }

    /**
     * Both cache callbacks are empty, so the caller hears only of the load, never of caching.
     */
    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {

    }

    override fun onFullScreenVideoCached() {

    }

    override fun onFullScreenVideoAdLoad(ttFullScreenVideoAd: TTFullScreenVideoAd?) {
        // Attached before onAdLoad, so the ad the caller receives already routes its events to the
        // same listener.
        ttFullScreenVideoAd?.setFullScreenVideoAdInteractionListener(
            FullScreenInteractionListener(
                listener
            )
        )
        val ttAdData = ttFullScreenVideoAd?.let {
            TTAdData(ttFullScreenVideoAd, impl.option)
        }
        listener?.onAdLoad(ttAdData)
    }
}
