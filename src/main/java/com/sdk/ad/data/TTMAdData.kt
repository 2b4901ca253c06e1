/*
 * Wraps ad objects from the ByteDance open ad SDK so callers can show or render them through the
 * common AdData type. The outer wrapper holds either one full-screen, reward or splash ad, or a
 * list of per-item wrappers. Each accessor or show method first checks the held type. The nested
 * feed and banner wrappers attach SDK listeners before rendering, then forward clicks, shows with
 * their eCPM, and render results to the base hooks and to the caller's IRenderListener.
 */
package com.sdk.ad.data

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ad.option.AdOption
import app.ad.util.AdSdkLog
import app.ad.util.AdViewUtils
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.sdk.ad.IRenderListener

open class TTMAdData(adObj: Any, option: AdOption) : AdData(adObj, option) {

    /**
     * Valid only when the wrapped object is a list, otherwise check throws IllegalStateException;
     * its elements are taken to be banner wrappers.
     */
    val bannerView: List<TTMBannerAdData>
        get() {
            check(adObj is MutableList<*>)
            return adObj as MutableList<TTMBannerAdData>
        }

    /**
     * Same rule as bannerView, but the elements are taken to be feed wrappers.
     */
    val feedlists: List<TTMFeedAdData>
        get() {
            check(adObj is MutableList<*>)
            return adObj as MutableList<TTMFeedAdData>
        }

    /**
     * Each show method needs the matching SDK ad class and throws IllegalStateException from check
     * for any other kind; the smart cast after check lets the SDK call compile.
     */
    fun showInterstitialAd(activity: Activity) {
        check(adObj is TTFullScreenVideoAd)
        adObj.showFullScreenVideoAd(activity)
    }

    fun showRewardVideoAd(activity: Activity) {
        check(adObj is TTRewardVideoAd)
        adObj.showRewardVideoAd(activity)
    }

    fun showSplashAd(viewGroup: ViewGroup) {
        check(adObj is CSJSplashAd)
        adObj.showSplashView(viewGroup)
    }

    /**
     * Wraps one feed ad; the Activity is kept for building the view and for the dislike callback.
     */
    open class TTMFeedAdData(val context: Activity, ttfeedAd: TTFeedAd, option: AdOption) :
        AdData(ttfeedAd, option) {
        /**
         * Not assigned anywhere in this class.
         */
        var ecpmInfo: MediationAdEcpmInfo? = null

        /**
         * Express ads report success or failure later from SDK callbacks, while the non-express
         * branch reports success before render returns.
         */
        fun render(renderListener: IRenderListener) {
            check(adObj is TTFeedAd) { "" }
            // Express ads render themselves; other feed ads are built into a view here.
            val isExpress = (adObj as TTFeedAd).mediationManager?.isExpress() ?: false
            if (isExpress) {
                AdSdkLog.log("")
                (adObj as TTFeedAd).setExpressRenderListener(object :
                    MediationExpressRenderListener {
                        override fun onAdClick() {
                            AdSdkLog.log("")
                            onAdClicked()
                        }

                        override fun onAdShow() {
                            AdSdkLog.log("")
                            // Revenue is reported with the shown eCPM before the show event
                            // itself.
                            onAdRevenuePaid((adObj as TTFeedAd).mediationManager.showEcpm)
                            onAdShowed()
                        }

                        override fun onRenderFail(view: View?, s: String?, i: Int) {
                            AdSdkLog.log("")
                            renderListener.onRenderFail(this@TTMFeedAdData, view, s, i)
                        }

                        override fun onRenderSuccess(
                            view: View?,
                            f1: Float,
                            f2: Float,
                            b: Boolean
                        ) {
                            AdSdkLog.log("")
                            // When the SDK passes no view, the ad's own adView is handed on
                            // instead; f1 and f2 are passed through unchanged.
                            renderListener.onRenderSuccess(
                                this@TTMFeedAdData, view ?: (adObj as TTFeedAd).adView, f1, f2
                            )
                        }
                    })
                (adObj as TTFeedAd).render()
            } else {
                // Builds the view locally through AdViewUtils, with clicks and shows routed to the
                // same base hooks as the express branch.
                val addView = AdViewUtils.getFeedAdFromFeedInfo(
                    adObj as TTFeedAd,
                    context,
                    null,
                    object : TTNativeAd.AdInteractionListener {
                        override fun onAdClicked(view: View?, ad: TTNativeAd?) {
                            AdSdkLog.log("")
                            onAdClicked()
                        }

                        override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {
                        }

                        override fun onAdShow(ad: TTNativeAd?) {
                            AdSdkLog.log("")
                            onAdRevenuePaid((adObj as TTFeedAd).mediationManager?.showEcpm)
                            onAdShowed()
                        }

                    })
                // -1f is passed for both sizes because this branch gets no SDK-reported
                // dimensions.
                renderListener.onRenderSuccess(this, addView, -1f, -1f)
            }
        }

        /**
         * Like the other accessors, throws IllegalStateException if the wrapped object is not a
         * TTFeedAd.
         */
        fun setDislike(dislikeCallback: DislikeCallback) {
            check(adObj is TTFeedAd)
            adObj.setDislikeCallback(context, dislikeCallback)
        }
    }

    /**
     * Wraps one express banner; the SDK object stays exposed as banner.
     */
    open class TTMBannerAdData(
        val context: Activity,
        val banner: TTNativeExpressAd,
        option: AdOption
    ) : AdData(banner, option) {

        /**
         * Inside with, the unqualified setExpressInteractionListener and render calls go to
         * banner, and the listener is set first so it receives the render result.
         */
        fun renderBannerAdView(renderListener: IRenderListener) {
            with(banner) {
                setExpressInteractionListener(object :
                    TTNativeExpressAd.ExpressAdInteractionListener {
                    override fun onAdClicked(view: View?, type: Int) {
                        AdSdkLog.log("")
                        onAdClicked()
                    }

                    override fun onAdShow(view: View?, type: Int) {
                        AdSdkLog.log("")
                        onAdRevenuePaid(banner.mediationManager.showEcpm)
                        onAdShowed()
                    }

                    override fun onRenderFail(view: View?, s: String?, i: Int) {
                        AdSdkLog.log("")
                        // A failed render also counts as a failed show, and the fail callback
                        // always gets a null view.
                        onAdShowFail()
                        renderListener.onRenderFail(this@TTMBannerAdData, null, s, i)
                    }

                    override fun onRenderSuccess(view: View?, f1: Float, f2: Float) {
                        AdSdkLog.log("")
                        // Falls back to the banner's expressAdView when the SDK supplies no view.
                        renderListener.onRenderSuccess(
                            this@TTMBannerAdData,
                            view ?: banner.expressAdView, f1, f2
                        )
                    }
                })
                render()
            }
        }

        fun setDislike(dislikeCallback: DislikeCallback) {
            with(banner) {
                setDislikeCallback(context, dislikeCallback)
            }
        }
    }

    companion object
}
