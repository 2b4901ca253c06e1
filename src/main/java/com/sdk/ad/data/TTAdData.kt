/*
 * Adapts openadsdk results held in adObj. adObj is either a list (feed, express or native ads) or
 * a single splash, full-screen or reward ad. Typed getters cast adObj and throw
 * IllegalStateException when its shape does not match. Nested TTAdNative, TTAdExpressNative and
 * TTFeed wrap single ads: they bind or render them, pass render results to an IRenderListener, and
 * forward SDK click, show and dismiss events to the inherited onAdClicked, onAdShowed and
 * onAdClosed.
 */
package com.sdk.ad.data

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.option.AdOption
import app.ad.util.AdSdkLog
import app.ad.util.AdViewUtils
import coil.load
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTImage
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.sdk.ad.IRenderListener

open class TTAdData(adObj: Any, option: AdOption) : AdData(adObj, option) {

    /**
     * 获取头条广告的数量
     *
     * @return Int
     */
    val adCount: Int
        get() {
            // Returns 0 for any non-list adObj instead of throwing. For example, a list of three
            // ads gives 3.
            if (adObj is MutableList<*>) {
                return adObj.size
            }
            return 0
        }

    /**
     * The ad to bind is passed to bindNativeAd, not read from adObj, so events from whatever ad is
     * passed there are reported on this wrapper.
     */
    open class TTAdNative(ad: TTNativeAd, option: AdOption): AdData(ad, option) {
        /**
         * An id of 0 or less skips that view. A positive id must resolve inside nativeAdContainer
         * to the stated view type, or the cast throws. The icon is loaded into iconView with Coil
         * from icon.imageUrl, and then the caller's iconCallback also runs.
         */
        fun bindNativeAd(
            nativeAd: TTNativeAd,
            nativeAdContainer: ViewGroup,
            titleId: Int = 0,
            descId: Int = 0,
            iconId: Int = 0,
            logoId: Int = 0,
            videoId: Int = 0,
            clickViewsCallback: ((ArrayList<View>) -> Unit)?,
            creativeViewsCallback: ((ArrayList<View>) -> Unit)?,
            iconCallback: ((TTImage) -> Unit)?,
            imageCallback: ((Int, TTImage) -> Unit)?
        ) {

            val titleView: TextView? = if (titleId > 0) nativeAdContainer.findViewById<View>(titleId) as TextView else null
            val descView: TextView? = if (descId > 0) nativeAdContainer.findViewById<View>(descId) as TextView else null
            val iconView: ImageView? = if (iconId > 0) nativeAdContainer.findViewById<View>(iconId) as ImageView else null
            val logoView: ImageView? = if (logoId > 0) nativeAdContainer.findViewById<View>(logoId) as ImageView else null
            val videoContainer: ViewGroup? = if (videoId > 0) nativeAdContainer.findViewById<View>(videoId) as ViewGroup else null

            // The icon view shows the ad's icon; it is no dislike view, so the ad takes its taps.
            bindNativeAd(nativeAd, nativeAdContainer, titleView, descView, null, logoView, videoContainer,
                clickViewsCallback, creativeViewsCallback, { icon -> iconView?.load(icon.imageUrl); iconCallback?.invoke(icon) }, imageCallback)
        }


        /**
         * 绑定头条自渲染广告的数据
         *
         * @param nativeAd TTNativeAd
         * @param nativeAdContainer 整个广告的视图
         * @param titleView 广告的标题的视图，可以为空
         * @param descriptionView 广告的描述内容，可以为空
         * @param imageView 传给 registerViewForInteraction 的视图，可以为空
         * @param logoImageView 显示广告 logo 的视图，可以为空
         * @param videoContainer 视频广告的容器
         * @param clickViewsCallback ((ArrayList<View>) -> Unit)? 回调里面传入可点击的视图
         * @param creativeViewsCallback ((ArrayList<View>) -> Unit)? 创意区域的视图, 回调里面传入创意区域的视图
         * @param iconCallback ((TTImage) -> Unit)? 回调广告的图标
         * @param imageCallback ((Int, TTImage) -> Unit)? 按序号回调广告的图片列表
         */
        fun bindNativeAd(
            nativeAd: TTNativeAd,
            nativeAdContainer: ViewGroup,
            titleView: TextView? = null,
            descriptionView: TextView? = null,
            imageView: ImageView? = null,
            logoImageView: ImageView? = null,
            videoContainer: ViewGroup? = null,
            clickViewsCallback: ((ArrayList<View>) -> Unit)?,
            creativeViewsCallback: ((ArrayList<View>) -> Unit)?,
            iconCallback: ((TTImage) -> Unit)?,
            imageCallback: ((Int, TTImage) -> Unit)?
        ) {

            // The caller fills these lists inside its callbacks before registration below. A null
            // callback leaves a list empty.
            val clickViews: ArrayList<View> = ArrayList()
            clickViewsCallback?.invoke(clickViews)

            val creativeViews: ArrayList<View> = ArrayList()
            creativeViewsCallback?.invoke(creativeViews)

            logoImageView?.setImageBitmap(nativeAd.adLogo)
            titleView?.text = nativeAd.title
            descriptionView?.text = nativeAd.description

            // Mode 5 adds the SDK's adView to videoContainer and makes it visible, and
            // imageCallback is never called. All other modes report each image through
            // imageCallback.
            when (nativeAd.imageMode) {
                // 视频广告
                5 -> {
                    videoContainer?.addView(nativeAd.adView)
                    videoContainer?.visibility = View.VISIBLE
                }

                else -> {
                    // A null or empty image list makes no callback. Three images give
                    // imageCallback(0, a), (1, b), (2, c) in list order.
                    if (nativeAd.imageList != null && nativeAd.imageList!!.isNotEmpty()) {
                        for ((index, ttImg) in nativeAd.imageList!!.withIndex()) {
                            imageCallback?.invoke(index, ttImg)
                        }
                    }
                }
            }

            // Always invoked once, after the images or video are handled, whatever the image mode.
            iconCallback?.invoke(nativeAd.icon)

            // Runs last so that the click and creative lists already hold the views the caller
            // supplied.
            nativeAd.registerViewForInteraction(
                nativeAdContainer,
                clickViews,
                creativeViews,
                imageView,
                object : TTNativeAd.AdInteractionListener {
                    // Clicks on plain views and on creative views both become onAdClicked.
                    // Callbacks with a null ad are ignored.
                    override fun onAdClicked(view: View, ad: TTNativeAd?) {
                        if (ad != null) {
                            this@TTAdNative.onAdClicked()
                        }
                    }

                    override fun onAdCreativeClick(view: View, ad: TTNativeAd?) {
                        if (ad != null) {
                            this@TTAdNative.onAdClicked()
                        }
                    }

                    override fun onAdShow(ad: TTNativeAd?) {
                        if (ad != null) {
                            this@TTAdNative.onAdShowed()
                        }
                    }
                }
            )
        }
    }

    /**
     * 获取TTAdExpressNative广告对象的数组
     *
     * @return List<TTAdExpressNative>
     */
    val expressBannerAds: List<TTAdExpressNative?>?
        get() {
            // Elements are not type-checked. A wrong element fails with ClassCastException only
            // when it is read as a TTAdExpressNative. This returns the same list as
            // expressNativeAds.
            if (adObj is MutableList<*>) {
                @Suppress("UNCHECKED_CAST")
                return adObj as MutableList<TTAdExpressNative?>
            }
            throw IllegalStateException("adObj is not banner( MutableList<TTAdExpressNativeAd> )")
        }

    /**
     * 获取头条开屏广告
     *
     * @param downloadListener TTAppDownloadListener?
     * @return View
     */
    fun getSplashAd(downloadListener: TTAppDownloadListener? = null): View {
        // The download listener, which may be null, is set before the splash view is returned.
        if (adObj is CSJSplashAd) {
            adObj.setDownloadListener(downloadListener)
            return adObj.splashView
        }
        throw IllegalStateException("adObj is not TTSplashAd")
    }

    /**
     * 获取TTAdNative广告数组
     *
     * @return MutableList<TTAdNative>
     */
    val bannerAds: MutableList<TTAdNative?>?
        get() {
            // Same unchecked cast as nativeAds, over the same adObj list.
            if (adObj is MutableList<*>) {
                @Suppress("UNCHECKED_CAST")
                return adObj as MutableList<TTAdNative?>
            }
            throw IllegalStateException("adObj is not TTBannerAd")
        }

    /**
     * 显示头条全屏广告
     *
     * @param activity Activity
     */
    fun showFullScreenVideoAd(activity: Activity, downloadListener: TTAppDownloadListener? = null) {
        // The download listener is attached only when interactionType is 4, so other ads ignore
        // the argument.
        if (adObj is TTFullScreenVideoAd) {
            // 下载类广告
            if (adObj.interactionType == 4) {
                adObj.setDownloadListener(downloadListener)
            }
            adObj.showFullScreenVideoAd(activity)
            return
        }
        throw IllegalStateException("adObj is not TTFullScreenVideoAd")
    }

    /**
     * 显示漫屏
     *
     * @param activity Activity
     */
    fun showInteractionAd(activity: Activity, downloadListener: TTAppDownloadListener? = null) {
        // Takes the same path as showFullScreenVideoAd and requires adObj to be a
        // TTFullScreenVideoAd.
        if (adObj is TTFullScreenVideoAd) {
            // 下载类广告
            if (adObj.interactionType == 4) {
                adObj.setDownloadListener(downloadListener)
            }
            adObj.showFullScreenVideoAd(activity)
            return
        }
        throw IllegalStateException("adObj is not TTFullScreenVideoAd")
    }

    /**
     * 显示激励视频广告
     *
     * @param activity Activity
     */
    fun showRewardVideoAd(activity: Activity, downloadListener: TTAppDownloadListener? = null) {
        // Like the full-screen case, the listener is set only for interactionType 4, just before
        // playback starts.
        if (adObj is TTRewardVideoAd) {
            // 下载类广告
            if (adObj.interactionType == 4) {
                adObj.setDownloadListener(downloadListener)
            }
            adObj.showRewardVideoAd(activity)
            return
        }
        throw IllegalStateException("adObj is not TTRewardVideoAd")
    }

    /**
     * 获取TTAdExpressNative广告对象的数组
     *
     * @return List<TTAdExpressNative>
     */
    val expressNativeAds: List<TTAdExpressNative?>?
        get() {
            if (adObj is MutableList<*>) {
                @Suppress("UNCHECKED_CAST")
                return adObj as MutableList<TTAdExpressNative?>
            }
            throw IllegalStateException("adObj is not MutableList<TTAdExpressNativeAd>")
        }

    /**
     * 获取feed广告列表
     *
     * @return MutableList<TTFeedAd>
     */
    val feedAds: MutableList<TTFeedAd?>?
        get() {
            // The element type is not verified here; it is checked only where each item is read as
            // a TTFeedAd.
            if (adObj is MutableList<*>) {
                @Suppress("UNCHECKED_CAST")
                return adObj as MutableList<TTFeedAd?>
            }
            throw IllegalStateException("adObj is not feed ( MutableList<TTFeedAd> )")
        }

    /**
     * 获取原生广告列表
     *
     * @return List<TTAdNative>
     */
    val nativeAds: List<TTAdNative?>?
        get() {
            if (adObj is MutableList<*>) {
                @Suppress("UNCHECKED_CAST")
                return adObj as MutableList<TTAdNative?>
            }
            throw IllegalStateException("adObj is not MutableList<TTAdNativeAd>")
        }

    /**
     * context is the Activity passed to the SDK when the dislike callback is registered.
     */
    open class TTAdExpressNative(val context: Activity, ad: TTNativeExpressAd, option: AdOption): AdData(ad, option) {
        /**
         * 设置dislike回调。
         */
        fun setDislike(dislikeCallback: DislikeCallback) {
            check( adObj is TTNativeExpressAd )
            adObj.setDislikeCallback(context, dislikeCallback)
        }

        /**
         * @param slideIntervalTime Int: 轮播广告的播放间隔
         * @param renderListener 渲染结果回调
         */
        fun bindDataWithExpress(slideIntervalTime: Int = 0, renderListener: IRenderListener) {
            // The slide interval and interaction listener are set before render(), so render
            // success or failure reaches renderListener through that listener.
            check(adObj is TTNativeExpressAd)
            // Logs an empty message under the AdSdk_1.84 tag.
            AdSdkLog.log("AdSdk_1.84", "")
            adObj.setSlideIntervalTime(slideIntervalTime)
            adObj.setExpressInteractionListener(object :
                TTNativeExpressAd.AdInteractionListener {
                override fun onAdClicked(view: View?, type: Int) {
                    this@TTAdExpressNative.onAdClicked()
                }

                // SDK dismissal is forwarded as onAdClosed. TTAdNative has no equivalent.
                override fun onAdDismiss() {
                    this@TTAdExpressNative.onAdClosed()
                }


                override fun onAdShow(view: View?, type: Int) {
                    this@TTAdExpressNative.onAdShowed()
                }

                override fun onRenderFail(view: View?, message: String?, code: Int) {
                    renderListener.onRenderFail(this@TTAdExpressNative, view, message, code)
                }

                // When the SDK passes a null view, the ad's own expressAdView is reported instead,
                // together with the rendered width and height.
                override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                    renderListener.onRenderSuccess(this@TTAdExpressNative,
                        view ?: adObj.expressAdView, width, height)
                }
            })

            adObj.render()
        }
    }

    open class TTFeed(val context: Activity, ad: TTFeedAd, option: AdOption): AdData(ad, option) {

        /**
         * 设置dislike回调。
         */
        fun setDislike(dislikeCallback: DislikeCallback) {
            check( adObj is TTFeedAd )
            adObj.setDislikeCallback(context, dislikeCallback)
        }

        /**
         * 绑定feed广告，生成广告视图并通过 renderListener 回调
         */
        fun bindFeed(renderListener: IRenderListener) {
            // The view is built synchronously by AdViewUtils and reported as a success right away,
            // with -1F for both sizes because none is measured. There is no failure callback. A
            // non-TTFeedAd adObj throws IllegalStateException.
            if (adObj is TTFeedAd) {
                val interactionListener = object :
                    TTNativeAd.AdInteractionListener {
                    override fun onAdClicked(view: View?, ad: TTNativeAd?) {
                        AdSdkLog.log("")
                        this@TTFeed.onAdClicked()
                    }

                    // Creative clicks are not forwarded, unlike TTAdNative, so only plain clicks
                    // reach onAdClicked here.
                    override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {

                    }

                    override fun onAdShow(ad: TTNativeAd?) {
                        AdSdkLog.log("")
                        this@TTFeed.onAdShowed()
                    }

                }

                val view: View = AdViewUtils.getFeedAdFromFeedInfo(adObj, context,
                    null, interactionListener)
                renderListener.onRenderSuccess(this@TTFeed, view, -1F, -1F)
            } else {
                throw IllegalStateException("")
            }
        }
    }
}
