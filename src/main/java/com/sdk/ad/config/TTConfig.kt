package com.sdk.ad.config

import java.io.Serializable

/**
 * 穿山甲
 */
class TTConfig : Serializable {
    /**
     * 是否支持 DeepLink
     */
    var supportDeepLink: Boolean? = null
    /**
     * 开屏广告倒计时
     */
    var splashTimeout: Int = 3000
    /**
     * 应用程序需要接受的Bitmap大小的宽高，单位dp
     */
    var imageAcceptSize: Size? = null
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

    // 传入期望的 view 大小，若不设置，模板渲染 view 的宽的合理值是屏幕宽 - 左右各 16dp，高为 0，需要等模板渲染回调后自己修改，
    // 例 expressAdView.getLayoutParams().height = (int) (height)
    var expressViewAcceptedSize: Size? = null
}
