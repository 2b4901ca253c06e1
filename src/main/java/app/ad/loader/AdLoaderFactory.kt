/*
 * Chooses the loader for an ad option in two steps. It matches first on the option's concrete
 * type, which names the SDK, and then on the numeric style in option.adType.adStyle. Each SDK
 * branch maps only the styles it has a loader for, and any other style or option type gives null,
 * so callers must handle a missing loader. Several styles can share one loader, and the same style
 * can lead to different loaders or to none across SDKs.
 */
package app.ad.loader

import ad.gdt.BannerAd2
import ad.gdt.InterstitialAd
import ad.gdt.InterstitialFullScreenAd
import ad.gdt.NativeExpressAd
import ad.gdt.NativeUnifiedAd
import ad.gdt.RewardVideoAd2
import ad.gdt.SplashAd2
import ad.topon.TopOnBannerAdapter
import ad.topon.TopOnInterstitialAdapter
import ad.topon.TopOnNativeAdapter
import ad.topon.TopOnRewardVideoAdapter
import ad.topon.TopOnSplashAdapter
import app.ad.base.AbstractAdSdk
import app.ad.option.AdOption
import app.ad.option.BdAdOption
import app.ad.option.GdtAdOption
import app.ad.option.KsAdOption
import app.ad.option.ToponAdOption
import app.ad.option.TtAdOption
import app.ad.option.TtmAdOption
import app.ads.baidu.ExpressInterstitialAdapter
import app.ads.baidu.RewardVideoAdapter
import app.ads.baidu.SplashAdapter
import com.sdk.ad.AdSdkParam
import com.sdk.ad.processor.ttad.BannerTTAdProcessorImpl
import com.sdk.ad.processor.ttad.FeedTTAdProcessorImpl
import com.sdk.ad.processor.ttad.FullScreenTTAdProcessorImpl
import com.sdk.ad.processor.ttad.NativeExpressTTAdProcessorImpl
import com.sdk.ad.processor.ttad.NativeTTAdProcessorImpl
import com.sdk.ad.processor.ttad.RewardVideoProcessor
import com.sdk.ad.processor.ttad.SplashProcessor
import com.sdk.ad.processor.ttm.BannerProcessor
import com.sdk.ad.processor.ttm.FeedProcessor
import norlalor.KsFeedLoader
import norlalor.KsFullScreenLoader
import norlalor.KsRewardLoader
import norlalor.KsSplashLoader

/**
 * The loader for an option's source and style (com.sdk.ad.AdStyle), or null when none exists.
 */
object AdLoaderFactory {
    /**
     * The param goes to every loader unchanged, so only the option decides the class.
     */
    fun createLoader(param: AdSdkParam, option: AdOption): AbstractAdSdk? {
        val style = option.adType.adStyle
        // A plain AdOption, as built for unknown sources, matches no branch and gives null.
        return when (option) {
            is GdtAdOption -> when (style) {
                1 -> BannerAd2(param, option)
                2 -> InterstitialAd(param, option)
                12 -> InterstitialFullScreenAd(param, option)
                8 -> SplashAd2(param, option)
                4 -> RewardVideoAd2(param, option)
                10 -> NativeExpressAd(param, option)
                // Styles 3 and 6 both go to the unified native loader.
                3, 6 -> NativeUnifiedAd(param, option)
                else -> null
            }
            is BdAdOption -> when (style) {
                8 -> SplashAdapter(param, option)
                4 -> RewardVideoAdapter(param, option)
                // Baidu has only splash, reward and express-interstitial loaders. Styles 2 and 12
                // share the interstitial, and anything other than 2, 4, 8 or 12 gives null.
                2, 12 -> ExpressInterstitialAdapter(param, option)
                else -> null
            }
            is TtAdOption -> when (style) {
                1 -> BannerTTAdProcessorImpl(param, option)
                6 -> FeedTTAdProcessorImpl(param, option)
                // Styles 7 and 12 share the full-screen processor, and style 2 has no Pangle
                // loader here.
                7, 12 -> FullScreenTTAdProcessorImpl(param, option)
                3 -> NativeTTAdProcessorImpl(param, option)
                10 -> NativeExpressTTAdProcessorImpl(param, option)
                4 -> RewardVideoProcessor(param, option)
                8 -> SplashProcessor(param, option)
                else -> null
            }
            is KsAdOption -> when (style) {
                // Kuaishou serves styles 6 and 10 with one feed loader and has no banner loader
                // for style 1.
                6, 10 -> KsFeedLoader(param, option)
                7, 12 -> KsFullScreenLoader(param, option)
                4 -> KsRewardLoader(param, option)
                8 -> KsSplashLoader(param, option)
                else -> null
            }
            is TtmAdOption -> when (style) {
                // TTM handles only banner (1) and feed (6, 10), and every other style gives null.
                1 -> BannerProcessor(param, option)
                6, 10 -> FeedProcessor(param, option)
                else -> null
            }
            is ToponAdOption -> when (style) {
                1 -> TopOnBannerAdapter(param, option)
                // TopOn maps nine styles, more than any other SDK here. For example, a TopOn
                // option with style 7 gets TopOnInterstitialAdapter, while a GDT option with style
                // 7 gets null.
                2, 7, 12 -> TopOnInterstitialAdapter(param, option)
                3, 6, 10 -> TopOnNativeAdapter(param, option)
                4 -> TopOnRewardVideoAdapter(param, option)
                8 -> TopOnSplashAdapter(param, option)
                else -> null
            }
            else -> null
        }
    }
}
