/*
 * Mutable, serializable settings for GDT ads: an optional VideoOption and native ADSize (both null
 * by default), two confirmation flags, and bannerRefresh defaulting to 0.
 */
package com.sdk.ad.config

import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import java.io.Serializable

/**
 * 广点通相关配置
 */
class GDTConfig : Serializable {
    var videoOption: VideoOption? = null
    /**
     * 需要开发者主动展示以下声明信息，可在广告素材调用 setConfirmPolicy 方法添加
     */
    var confirmPolicy: Boolean = true
    /**
     * 需要申请二次确认才可以下载，默认关闭
     */
    var downloadConfirm: Boolean = false
    var adNativeSize: ADSize? = null
    var bannerRefresh = 0
}
