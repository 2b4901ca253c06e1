/*
 * Requests a TopOn native ad. startRequest builds an ATNative for option.fbId with a network
 * listener, sets width and height local extras from option.imageAdSize, and then calls
 * makeAdRequest. When the ad loads, the forwarders are attached to the returned NativeAd. The ad
 * is reported wrapped in ToponAdData only when checkAdStatus says it is ready. Otherwise, and when
 * the load fails, error -1 is reported.
 */
package ad.topon

import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.ToponAdData
import app.ad.option.ToponAdOption
import app.ad.base.AdListener

/**
 * TopOn 原生广告 Adapter：
 *   - 借助 ATNative 请求原生广告（返回 NativeAd）
 *   - 成功就回调 onAdLoaded 把 NativeAd 包装成 ToponAdData；失败就 onError
 */
class TopOnNativeAdapter(
    param: AdSdkParam,
    option: ToponAdOption
) : TopOnAdLoader(param, option) {

    var nativeAdLoader: ATNative? = null

    override fun load(listener: AdListener) {
        super.load(listener)
    }

    override fun startRequest(listener: AdListener?) {
        nativeAdLoader = ATNative(
            param.context,
            option.fbId,
            object : ATNativeNetworkListener {
                override fun onNativeAdLoaded() {
                    // 拿到 NativeAd 后把事件监听器接上
                    val nativeAd: NativeAd? = nativeAdLoader!!.nativeAd
                    // The forwarders are attached before the readiness check, so they stay set
                    // even when this load is then reported as an error.
                    nativeAd?.setNativeEventListener(NativeAdEventForwarder(listener))
                    nativeAd?.setDislikeCallbackListener(NativeDislikeForwarder(listener))

                    // 确保真的有可展示素材，没有就报错
                    val isReady = nativeAdLoader!!.checkAdStatus().isReady
                    if (isReady && nativeAd != null) {
                        val data = ToponAdData(nativeAd, option)
                        listener?.onAdLoaded(data)
                    } else {
                        listener?.onError(-1, "加载topon 原生广告失败")
                    }
                }

                override fun onNativeAdLoadFail(error: AdError?) {
                    listener?.onError(-1, error?.fullErrorInfo ?: "加载topon 原生广告失败")
                }
            }
        )
        // Unlike the banner, both width and height come straight from the option instead of the
        // height being derived from the width.
        val localExtra: MutableMap<String, Any> = HashMap()
        localExtra["key_width"] = option.imageAdSize.width
        localExtra["key_height"] = option.imageAdSize.height
        nativeAdLoader?.setLocalExtra(localExtra)
        nativeAdLoader?.makeAdRequest()
    }
}
