/*
 * Requests a TopOn interstitial. load logs the virtual module id and defers to the base class,
 * whose load calls startRequest. startRequest creates an ATInterstitial for option.fbId, attaches
 * an extended listener and calls load on it. On success the ad is wrapped in ToponAdData, kept in
 * adData and passed to onAdLoaded. Show reports onAdShow and then onAdExposed, and click and close
 * pass through. The video, download-confirm and deeplink callbacks do nothing.
 */
package ad.topon

import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialExListener
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.ToponAdData
import app.ad.option.ToponAdOption
import app.ad.base.AdListener
import app.ad.util.AdSdkLog

/**
 * TopOn 插屏 Adapter（基于 ATInterstitial）：
 *   - 用 ATInterstitialExListener：相比普通回调多了 downloadConfirm 下载确认、deeplink 回调
 *   - 请求到素材后回调 AdListener.onAdLoaded
 */
class TopOnInterstitialAdapter(
    param: AdSdkParam,
    option: ToponAdOption
) : TopOnAdLoader(param, option) {

    var interstitialAd: ATInterstitial? = null

    /**
     * Holds the wrapped ad from the most recent successful load. It stays null until then and is
     * not cleared when a load fails.
     */
    var adData: ToponAdData? = null


    override fun load(listener: AdListener) {
        AdSdkLog.debugDefault("topon 插屏 load ${param.virtualModuleId}")
        super.load(listener)
    }

    override fun startRequest(listener: AdListener?) {
        interstitialAd = ATInterstitial(param.context, option.fbId).apply {
            setAdListener(object :
                ATInterstitialExListener {
                override fun onInterstitialAdLoaded() {
                    AdSdkLog.debugDefault("Topon 插屏 onInterstitialAdLoaded ${param.virtualModuleId}")
                    // Reads the interstitialAd field. The field is assigned the built ad before
                    // load is started below, so it holds this request's ad when the SDK calls
                    // back.
                    adData = ToponAdData(interstitialAd!!, option)
                    listener?.onAdLoaded(adData)
                }

                override fun onInterstitialAdLoadFail(error: AdError?) {
                    AdSdkLog.debugDefault("Topon 插屏 onInterstitialAdLoadFail ${param.virtualModuleId}")

                    // Code -1 is the only error code these adapters send. A null error falls back
                    // to a fixed message.
                    listener?.onError(
                        -1,
                        error?.fullErrorInfo ?: "Topon 插屏广告加载失败"
                    )
                }

                override fun onInterstitialAdClicked(entity: ATAdInfo?) {
                    AdSdkLog.debugDefault("Topon 插屏 onInterstitialAdClicked")
                    listener?.onAdClicked()
                }

                override fun onInterstitialAdShow(entity: ATAdInfo?) {
                    AdSdkLog.debugDefault("Topon 插屏 onInterstitialAdShow")
                    listener?.onAdShow(entity)
                    listener?.onAdExposed()
                }

                override fun onInterstitialAdClose(entity: ATAdInfo?) {
                    AdSdkLog.debugDefault("Topon 插屏 onInterstitialAdClose")
                    listener?.onAdClosed()
                }

                override fun onInterstitialAdVideoStart(entity: ATAdInfo?) {

                }

                override fun onInterstitialAdVideoError(error: AdError?) {

                }

                override fun onInterstitialAdVideoEnd(entity: ATAdInfo?) {

                }

                override fun onDownloadConfirm(
                    context: Context?,
                    entity: ATAdInfo?,
                    model: ATNetworkConfirmInfo?
                ) {

                }

                override fun onDeeplinkCallback(entity: ATAdInfo?, isSuccess: Boolean) {

                }
            }
            )
        }
        interstitialAd?.load()
    }

}
