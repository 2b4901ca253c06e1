/*
 * Requests a TopOn banner. startRequest builds a new ATBannerView for option.fbId, sizes it
 * through local extras, attaches a listener and calls loadAd. On success the banner view is
 * wrapped in ToponAdData for onAdLoaded, and on failure code -1 is sent with the error text. Show
 * reports onAdShow and then onAdExposed, click and close pass through, and auto-refresh callbacks
 * are ignored.
 */
package ad.topon

import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.ToponAdData
import app.ad.option.ToponAdOption
import app.ad.base.AdListener

/**
 * TopOn 横幅广告 Adapter：
 *   - 直接用 ATBannerView + ATBannerListener
 *   - 请求成功后把 bannerView 包装成 ToponAdData 回调出去
 */
class TopOnBannerAdapter(
    param: AdSdkParam,
    option: ToponAdOption
) : TopOnAdLoader(param, option) {

    var bannerView: ATBannerView? = null

    override fun load(listener: AdListener) {
        super.load(listener)
    }

    override fun startRequest(listener: AdListener?) {
        bannerView = ATBannerView(param.context).apply {
            setPlacementId(option.fbId)
            val width = option.imageAdSize.width
            // Height is a sixth of the width by integer division: a width of 720 gives 120, and
            // any width under 6 gives 0.
            val height = width / 6
            val localExtra = mapOf(
                "key_width" to width,
                "key_height" to height
            )
            setLocalExtra(localExtra)
        }
        bannerView?.setBannerAdListener(object : ATBannerListener {
            override fun onBannerLoaded() {
                val data = ToponAdData(bannerView!!, option)
                listener?.onAdLoaded(data)
            }

            override fun onBannerFailed(error: AdError?) {
                // A null error gives an empty message.
                listener?.onError(-1, error?.fullErrorInfo ?: "")
            }

            override fun onBannerClicked(entity: ATAdInfo?) {
                listener?.onAdClicked()
            }

            override fun onBannerAutoRefreshed(entity: ATAdInfo?) {
            }

            override fun onBannerAutoRefreshFail(error: AdError?) {
            }

            override fun onBannerShow(adInfo: ATAdInfo?) {
                listener?.onAdShow(adInfo)
                listener?.onAdExposed()
            }

            override fun onBannerClose(adInfo: ATAdInfo?) {
                listener?.onAdClosed()
            }

        })
        bannerView?.loadAd()
    }
}
