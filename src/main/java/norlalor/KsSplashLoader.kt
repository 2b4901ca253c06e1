/*
 * Loads a splash screen ad, builds its view with an interaction listener, and hands the view, not
 * the ad object, to the caller inside KSAdData. Show start, show end, skip and click are
 * forwarded. Show end counts as a close, while a skip goes to onAdSkip instead. Download tip
 * dialog callbacks are ignored.
 */
package norlalor

import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsSplashScreenAd
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.KSAdData
import app.ad.base.AdListener
import app.ad.option.KsAdOption
import app.ad.util.AdSdkLog

class KsSplashLoader(param: AdSdkParam, option: KsAdOption) : KsBaseLoader(param, option) {

    override fun load(listener: AdListener) {
        // As in the feed loader, scene!! is evaluated only when loadManager is non-null, so a null
        // scene throws only when a request would be made.
        loadManager?.loadSplashScreenAd(adOption.scene!!, object : KsLoadManager.SplashScreenAdListener {
            override fun onError(code: Int, msg: String?) {
                AdSdkLog.info("AdSdk_1.84", "快手开屏onSplashScreenAdLoad")
                listener.onError(code, "快手开屏onError" + msg)
            }

            // Only logs the request code; the outcome arrives in onError or onSplashScreenAdLoad.
            override fun onRequestResult(code: Int) {
                AdSdkLog.info("AdSdk_1.84", "快手开屏onRequestResult:$code")
            }

            override fun onSplashScreenAdLoad(ad: KsSplashScreenAd?) {
                AdSdkLog.info("AdSdk_1.84", "快手开屏onSplashScreenAdLoad")
                // This stays null when the SDK passes a null ad. onAdLoaded is then still called
                // with null rather than onError, so the caller must handle a null payload.
                var adData: KSAdData? = null
                if (ad != null) {
                    // The interaction listener is supplied when the view is built, so events are
                    // wired before the caller gets the view. The context comes from the original
                    // AdSdkParam.
                    val view = ad.getView(adParam.context, object : KsSplashScreenAd.SplashScreenAdInteractionListener {
                        override fun onAdClicked() {
                            AdSdkLog.info("AdSdk_1.84", "快手开屏onAdClicked")
                            listener.onAdClicked()
                        }

                        override fun onAdShowEnd() {
                            AdSdkLog.info("AdSdk_1.84", "快手开屏onAdShowEnd")
                            listener.onAdClosed()
                        }

                        // Show errors are logged and reported to the listener as a close.
                        override fun onAdShowError(code: Int, msg: String?) {
                            AdSdkLog.info("AdSdk_1.84", "快手开屏onAdShowError:$code $msg")
                            listener.onAdClosed()
                        }

                        override fun onAdShowStart() {
                            AdSdkLog.info("AdSdk_1.84", "快手开屏onAdShowStart")
                            listener.onAdShow()
                        }

                        override fun onDownloadTipsDialogCancel() {
                        }

                        override fun onDownloadTipsDialogDismiss() {
                        }

                        override fun onDownloadTipsDialogShow() {
                        }

                        override fun onSkippedAd() {
                            AdSdkLog.info("AdSdk_1.84", "快手开屏onSkippedAd")
                            listener.onAdSkip()
                        }
                    })
                    adData = KSAdData(view, adOption)
                }
                listener.onAdLoaded(adData)
            }
        })
        if (loadManager == null) {
            listener.onError(0, "快手loadmanager is null")
        }
    }
}
