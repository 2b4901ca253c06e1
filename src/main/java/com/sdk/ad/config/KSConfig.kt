package com.sdk.ad.config

import java.io.Serializable

/**
 * 快手
 */
class KSConfig : Serializable {
    /**
     * 快手数据size
     */
    var size = Size(0, 0)
}
