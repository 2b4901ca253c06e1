/*
 * Serializable hook that decides, for a possibly null ModuleDataItemBean, whether an ad loads.
 */
package com.sdk.ad

import com.sdk.ad.net.bean.ModuleDataItemBean
import java.io.Serializable

/**
 * 是否拦截广告
 */
interface ILoadAdInterceptor : Serializable {
    fun isLoadAd(bean: ModuleDataItemBean?) : Boolean
}
