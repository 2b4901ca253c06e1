package com.selmeno.v2

/**
 * SDK初始化 参数，由SDK 暴露给中间件进行参数设置
 */
class SdkInitParam {
    /**
     * TTK 所需要的接口服务主地址
     */
    var host = ""
    /**
     * TTK 所需要的身份识别
     */
    var prodkey = ""

    /**
     * 客户端 与 服务端 关于平台报送数据所需要的一个接口标识
     */
    var accessKey = ""

    /**
     * 测试包渠道号
     */
    var channelNum = ""
    /**
     * 测试包渠道名
     */
    var channelName = ""
    /**
     * 开发，测试包开启
     */
    var isLogEnable = false

    var listener: InfoListener? = null

    override fun toString(): String {
        return "TTKSdkInitParam(host='$host', prodkey='$prodkey', accessKey='$accessKey', channelNum='$channelNum', channelName='$channelName', logEnable=$isLogEnable)"
    }
}
