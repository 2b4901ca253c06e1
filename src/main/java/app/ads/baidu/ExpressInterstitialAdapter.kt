/*
 * Loads a Baidu express interstitial ad and forwards its callbacks to the app's AdListener. load
 * creates the ad, attaches a listener holding the adapter, and starts loading. When the ad loads,
 * the listener wraps adapter.ad with the option in BDAdData. Both failure callbacks report -8 with
 * the SDK code as text.
 */
package app.ads.baidu

import app.ad.option.BdAdOption
import app.ad.base.AdListener
import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.ExpressInterstitialListener
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.BDAdData

class ExpressInterstitialAdapter(param: AdSdkParam,  option: BdAdOption) : BaseAdapter(param, option) {
    /**
     * Assigned in load before the listener is attached, so onADLoaded can read it with !!. Each
     * load call replaces the previous ad.
     */
    var ad: ExpressInterstitialAd? = null
    override fun load(listener: AdListener) {
        ad = ExpressInterstitialAd(param.context, option.fbId)
        ad!!.setLoadListener(ExpressAdListener(listener, this))
        ad!!.load()
    }

    class ExpressAdListener(val listener: AdListener, val adapter: ExpressInterstitialAdapter) : ExpressInterstitialListener {
        override fun onADLoaded() {
            listener.onAdLoaded(BDAdData(adapter.ad!!, adapter.option))
        }

        override fun onNoAd(code: Int, message: String?) {
            listener.onError(-8, "" + code)
        }

        /**
         * Exposure failure, video download, cache and landing-page callbacks are ignored.
         */
        override fun onADExposureFailed() {
        }

        override fun onADExposed() {
            listener.onAdShow()
        }

        override fun onAdClick() {
            listener.onAdClicked()
        }

        override fun onAdClose() {
            listener.onAdClosed()
        }

        override fun onAdFailed(code: Int, message: String?) {
            listener.onError(-8, "" + code);
        }

        override fun onVideoDownloadSuccess() {
        }

        override fun onVideoDownloadFailed() {
        }

        override fun onLpClosed() {
        }

        override fun onAdCacheSuccess() {

        }

        override fun onAdCacheFailed() {
        }

    }
}
