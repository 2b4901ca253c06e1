package com.sdk.ad

import android.view.View
import com.sdk.ad.data.AdData
import java.io.Serializable

/**
 * 当模板广告渲染时候回调
 */
interface IRenderListener : Serializable {
    /**
     * 渲染成功回调
     */
    fun onRenderSuccess(adData: AdData,view: View, width: Float, height: Float)

    /**
     * 渲染失败
     */
    fun onRenderFail(adData: AdData,view: View?, msg: String?, errorCode: Int)
}
