/*
 * Passes TopOn native ad events on to the shared AdListener. Each call is skipped when the
 * listener is null. Impressions, clicks and video end are forwarded, and video start and progress
 * are dropped.
 */
package ad.topon

import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventListener
import app.ad.base.AdListener

/**
 * 把 TopOn 原生广告的各种状态变化透传给上层 AdListener。
 */
class NativeAdEventForwarder(private val listener: AdListener?) : ATNativeEventListener {

    /**
     * An impression reports onAdShow with the ad info and then onAdExposed, the same order the
     * other TopOn adapters use.
     */
    override fun onAdImpressed(view: ATNativeAdView?, adInfo: ATAdInfo?) {
        listener?.onAdShow(adInfo)
        listener?.onAdExposed()
    }

    override fun onAdClicked(view: ATNativeAdView?, adInfo: ATAdInfo?) {
        listener?.onAdClicked()
    }

    override fun onAdVideoStart(view: ATNativeAdView?) {
    }

    override fun onAdVideoEnd(view: ATNativeAdView?) {
        listener?.onVideoEnd()
    }

    override fun onAdVideoProgress(view: ATNativeAdView?, progress: Int) {
    }
}
