package com.sdk.ad.config

import java.io.Serializable

/**
 * Mirrors TTConfig, but supportDeepLink defaults to false rather than null. It also adds
 * imageAdSize, defaulting to Size(1080, 1920), plus the splash preload and shake flags.
 */
class TTMConfig:Serializable {
    /**
     * 设置开屏广告是否是预加载。
     * 预加载：true：使用 loadSplashAd 进行广告的请求与渲染，开发者需要在 SplashAdLoadListener#onAdLoadSuccess(MediationSplashManager manager) 中调用 showAd(ViewGroup container) 展示广告
     * 非预加载：false：直接使用 loadAdAndShow(ViewGroup container, GMCustomServiceConfig customServiceConfig) 进行广告的请求与渲染。
     */
    var isSplashPreLoad = false

    /**
     * 开屏摇一摇
     */
    var isSplashShake = true

    //广告view渲染大小宽高
    var imageAdSize = Size(1080, 1920)

    /**
     * 是否支持 DeepLink
     */
    var supportDeepLink: Boolean? = false
    /**
     * 开屏广告倒计时
     */
    var splashTimeout: Int = 3000
    /**
     * 下载合规弹窗
     * true: 使用穿山甲默认的下载二次确认弹窗
     * false: 使用 SDK 默认的下载二次确认弹窗。
     */
    var downloadConfirm = true

    /**
     * 视频app
     * 竖屏: 1 横屏: 2
     * 视频应用的导向方向。只支持 1 或 2
     */
    var orientation = 1
}
