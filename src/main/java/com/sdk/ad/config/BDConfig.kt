package com.sdk.ad.config

import java.io.Serializable

/**
 * 百度
 */
class BDConfig:Serializable {
    /**
     * 下载确认，默认情况下需要点击确认下载
     */
    var downloadConfirm = true
}
