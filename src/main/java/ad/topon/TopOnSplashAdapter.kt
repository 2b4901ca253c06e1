/*
 * Requests a TopOn splash ad. startRequest builds an ATSplashAd for option.fbId with a listener
 * and option.timeout, stores it in splashAd, and then calls loadAd. A successful load wraps the
 * stored ad in ToponAdData for onAdLoaded. A failed load, a no-ad result or a timeout each reports
 * error -1 with a fixed message and drops the SDK's error detail. Show reports onAdShow and then
 * onAdExposed, and click and dismiss map to onAdClicked and onAdClosed.
 */
package ad.topon

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.ToponAdData
import app.ad.option.ToponAdOption
import app.ad.base.AdListener
import app.ad.util.AdSdkLog

/**
 * TopOn 开屏 Adapter（基于 ATSplashAd）：
 *   - 开屏广告用法和插屏/激励类似，区别在于要传 option.timeout 超时时间
 *   - onAdLoaded 的布尔参数为 true 时回调加载成功，否则回调错误
 */
class TopOnSplashAdapter(
    param: AdSdkParam,
    option: ToponAdOption
) : TopOnAdLoader(param, option) {

    var splashAd: ATSplashAd? = null

    override fun load(listener: AdListener) {
        super.load(listener)
    }

    override fun startRequest(listener: AdListener?) {
        val ad = ATSplashAd(
            param!!.context, option!!.fbId, object : ATSplashAdListener {
                override fun onAdLoaded(isSuccess: Boolean) {
                    // splashAd is assigned before loadAd, so a callback that runs inside it sees
                    // this request's ad.
                    val loadedAd = splashAd
                    AdSdkLog.debugDefault("Topon 开屏 onAdLoaded $isSuccess")
                    // A false isSuccess is reported as a failure, even though the SDK called
                    // onAdLoaded.
                    if (isSuccess) {
                        AdSdkLog.debugDefault("Topon 开屏 onAdLoaded")
                        val adData: ToponAdData? =
                            loadedAd?.let { ToponAdData(it, option!!) }
                        listener?.onAdLoaded(adData)
                    }else{
                        AdSdkLog.debugDefault("Topon 开屏 onAdLoaded 失败")
                        listener?.onError(-1, "Topon 开屏 onAdLoaded 失败")
                    }
                }

                override fun onNoAdError(error: AdError?) {
                    AdSdkLog.debugDefault("Topon 开屏 onNoAdError")
                    // The AdError passed in is left out of the message.
                    listener?.onError(-1, "Topon 开屏 onNoAdError")
                }

                override fun onAdLoadTimeout() {
                    AdSdkLog.debugDefault("Topon 开屏 onAdLoadTimeout")
                    listener?.onError(-1, "Topon 开屏 onAdLoadTimeout")
                }

                override fun onAdShow(adInfo: ATAdInfo?) {
                    AdSdkLog.debugDefault("Topon 开屏 onAdShow")
                    listener?.onAdShow(adInfo)
                    listener?.onAdExposed()
                }

                override fun onAdClick(adInfo: ATAdInfo?) {
                    AdSdkLog.debugDefault("Topon 开屏 onAdClick")
                    listener?.onAdClicked()
                }

                // A dismiss counts as a close whatever extraInfo holds.
                override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {

                    AdSdkLog.debugDefault("Topon 开屏 onAdDismiss")
                    listener?.onAdClosed()
                }

            },
            option!!.timeout
        )
        // Set before loadAd, which may call back before it returns (a cached ad).
        splashAd = ad
        ad.loadAd()

    }
}
