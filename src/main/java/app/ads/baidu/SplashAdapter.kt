/*
 * Loads a Baidu splash ad and relays its lifecycle to AdListener. It does this through an
 * anonymous listener that closes over the adapter's ad field and option. Show is signalled from
 * onAdPresent rather than onAdExposed, and onAdDismissed maps to onAdClosed.
 */
package app.ads.baidu

import app.ad.option.BdAdOption
import app.ad.base.AdListener
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.SplashAd
import com.baidu.mobads.sdk.api.SplashInteractionListener
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.BDAdData

class SplashAdapter(param: AdSdkParam, option: BdAdOption) : BaseAdapter(param, option) {
    var ad: SplashAd? = null
    override fun load(listener: AdListener) {
        val builder: RequestParameters.Builder = RequestParameters.Builder()
        // downloadConfirm is sent in its string form, e.g. true becomes "true".
        builder.addExtra("use_dialog_frame", option.downloadConfirm.toString())
        ad = SplashAd(param.context, option.fbId, builder.build(), object : SplashInteractionListener {
            override fun onADLoaded() {
                // Reads the field, which is assigned once the SplashAd constructor returns.
                listener.onAdLoaded(BDAdData(ad!!, option))
            }

            override fun onAdPresent() {
                listener.onAdShow()
            }

            override fun onAdSkip() {
                listener.onAdSkip()
            }

            override fun onAdFailed(message: String?) {
                listener.onError(-8, "" +message );
            }

            override fun onAdCacheSuccess() {
            }

            override fun onAdCacheFailed() {
            }

            override fun onLpClosed() {
            }

            override fun onAdClick() {
                listener.onAdClicked()
            }

            override fun onAdExposed() {
            }

            override fun onAdDismissed() {
                listener.onAdClosed()
            }
        })
        ad?.load()
    }

}
