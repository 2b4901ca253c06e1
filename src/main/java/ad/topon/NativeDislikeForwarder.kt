/*
 * Passes only the close-button click of a TopOn native ad on to AdListener.onAdClosed, and does
 * nothing when the listener is null.
 */
package ad.topon

import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import app.ad.base.AdListener

/**
 * 只监听"关闭按钮点击"。
 */
class NativeDislikeForwarder(private val listener: AdListener?) : ATNativeDislikeListener() {
    override fun onAdCloseButtonClick(view: ATNativeAdView?, adInfo: ATAdInfo?) {
        listener?.onAdClosed()
    }
}
