/*
 * Describes one ad request. The Activity, buy channel, user source and result listener are fixed
 * at construction. Every other setting has a private setter and is changed through a chained
 * method that assigns it and returns the same object. cacheKey joins the module id and campaign.
 * initDefaultConfig turns the fallback values in ExtendParam into a ModuleDataItemBean and
 * registers it with the config loader.
 */
package com.sdk.ad

import android.app.Activity
import com.sdk.ad.config.GDTConfig
import com.sdk.ad.config.KSConfig
import com.sdk.ad.config.TTConfig
import com.sdk.ad.config.TTMConfig
import com.sdk.ad.config.ToponConfig
import com.sdk.ad.net.bean.ModuleDataItemBean
import ad.config.AdConfigLoader
import app.ad.option.AdOption
import java.io.Serializable
import java.util.LinkedList

/***
 * 广告请求参数类
 */
class AdSdkParam(
    val context: Activity,
    val buyChannel: String?,
    val userFrom: Int?,
    val listener: ILoadAdDataListener?,
) : Serializable {

    var campaign: String = ""
        private set
    /**
     * Stays -1 until moduleId is called.
     */
    var virtualModuleId: Int = -1
        private set
    var adOptList: LinkedList<AdOption>? = null
        private set
    var ksConfig: KSConfig? = null
        private set
    var ttConfig: TTConfig? = null
        private set
    var gdtConfig: GDTConfig? = null
        private set
    var ttmConfig: TTMConfig? = null
        private set
    var timeout: Int = 10000
        private set
    var cday: Int = -1
        private set
    var extendParam: ExtendParam? = null
        private set

    var toponConfig: ToponConfig? = null
        private set

    var detectVpn: Boolean = false
        private set

    /***
     * 切量器相关参数
     */
    var loadAdInterceptor: ILoadAdInterceptor? = null
        private set

    /***
     * 广告位id
     */
    fun campaign(campaign: String): AdSdkParam {
        this.campaign = campaign
        return this
    }

    /***
     * 虚模块id
     */
    fun moduleId(moduleId: Int): AdSdkParam {
        virtualModuleId = moduleId
        return this
    }

    /***
     * 配置广告id
     */
    fun ksConfig(config: KSConfig?): AdSdkParam {
        ksConfig = config
        return this
    }

    /***
     * 配置广告id
     */
    fun ttAdConfig(config: TTConfig?): AdSdkParam {
        ttConfig = config
        return this
    }

    /***
     * 配置广告id
     */
    fun gdtAdConfig(config: GDTConfig?): AdSdkParam {
        gdtConfig = config
        return this
    }

    /***
     * 配置广告id
     */
    fun ttmConfig(config: TTMConfig?): AdSdkParam {
        ttmConfig = config
        return this
    }

    fun toponConfig(config: ToponConfig?): AdSdkParam {
        toponConfig = config
        return this
    }

    /***
     * 加载广告拦截器
     */
    fun loadAdInterceptor(loadAdInterceptor: ILoadAdInterceptor?): AdSdkParam {
        this.loadAdInterceptor = loadAdInterceptor
        return this
    }

    /***
     * 超时时间，小于1000时不生效
     */
    fun timeout(timeout: Int): AdSdkParam {
        // Values below 1000 are ignored and the previous value is kept. For example, timeout(500)
        // leaves the default 10000, while timeout(1000) stores 1000.
        if (timeout >= 1000) {
            this.timeout = timeout
        }
        return this
    }

    fun cday(cday: Int): AdSdkParam {
        this.cday = cday
        return this
    }

    fun extendParam(param: ExtendParam?): AdSdkParam {
        this.extendParam = param
        return this
    }

    fun detectVpn(detectVpn: Boolean): AdSdkParam {
        this.detectVpn = detectVpn
        return this
    }

    /**
     * The list is created on the first add, so adOptList stays null until an option is added;
     * options keep their insertion order.
     */
    internal fun addAdOption(adOpt: AdOption): AdSdkParam {
        if (adOptList == null) {
            adOptList = LinkedList()
        }
        adOptList!!.add(adOpt)
        return this
    }

    fun cacheKey(): String {
        // The module id comes first with no separator. For example, the default id -1 with
        // campaign "abc" gives "-1abc".
        return "" + virtualModuleId + campaign
    }

    /**
     * Returns null when no extendParam is set or when any default is unusable. Both strings must
     * be non-empty, and source and style must be above 0, which their -1 defaults fail. Otherwise
     * it builds a bean from the four defaults with render_type true, a one-element fbIds array and
     * this request's module id.
     */
    internal fun initDefaultConfig(adConfigManager: AdConfigLoader): ModuleDataItemBean? {
        val param = extendParam
        if (param != null) {
            val bean = ModuleDataItemBean()
            return if (param.mDefaultAppid.isNotEmpty() && param.mDefaultAdId.isNotEmpty() && param.mDefaultSource > 0 && param.mDefaultStyle > 0) {
                bean.advDataSource = param.mDefaultSource
                bean.onlineAdvType = param.mDefaultStyle
                bean.fbTabId = param.mDefaultAppid
                bean.render_type = true
                bean.fbIds = arrayOf(param.mDefaultAdId)
                bean.virtualModuleId = virtualModuleId
                // The bean is registered before it is returned, so the loader already holds the
                // option when the caller receives it.
                adConfigManager.addAdOptions(listOf(bean))
                bean
            } else {
                null
            }
        }
        return null
    }

}
