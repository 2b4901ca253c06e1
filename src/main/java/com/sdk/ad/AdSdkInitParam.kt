/*
 * Holds serializable start-up settings for the ad SDK: a debug flag, ids, channel strings, hosts,
 * CDN app ids and a local config string, all mutable with empty or false defaults.
 */
package com.sdk.ad

import java.io.Serializable

class AdSdkInitParam : Serializable {

    /**
     * 是否是debug模式
     */
    var isDebug: Boolean = false

    var packageAddPermission: Boolean = false

    var cid = ""

    var googleId: String = ""
    var channel: String = ""
    var dataChannel: String = ""

    var cdaysHost: String = ""

    /**
     * 云控制Host头
     */
    var configHost: String = ""

    /**
     * CDN的参数
     */
    var cdnParam = CdnInitParam()

    /**
     * WX的appid
     */
    var wxAppid: String = ""

    /**
     * ttm的本地配置
     */
    var ttmLocalConfig: String? = ""

}
