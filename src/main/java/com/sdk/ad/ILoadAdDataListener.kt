package com.sdk.ad

import com.sdk.ad.data.AdData
import java.io.Serializable

/**
 * 加载广告数据监听
 */
interface ILoadAdDataListener : Serializable {
    /**
     * 加载失败
     * @param errorCode Int 错误码
     * @param errorMsg String  错误信息
     */
    fun onAdLoadFail(sdkParam: AdSdkParam, errorCode: Int, errorMsg: String)

    /**
     * 加载成功
     *
     * @param adValues 数据
     */
    fun onAdLoadSuccess(adValues: AdData)
}
