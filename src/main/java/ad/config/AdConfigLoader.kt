/*
 * Loads a module's ad config over Volley and registers one ad option per returned bean on the
 * AdSdkParam. load() builds the URL from the param's virtual module id and parses the body with
 * Gson. It then stamps each bean with that id, caches the list per id in a companion map shared by
 * all loaders, and calls addAdOptions before reporting success. Parse failures, a missing modules
 * field and network errors all reach the listener as onError with code -1.
 */
package ad.config

import ad.sdk.ServerConfig
import app.ad.option.BdAdOption
import app.ad.option.GdtAdOption
import app.ad.option.KsAdOption
import app.ad.option.ToponAdOption
import app.ad.option.TtAdOption
import app.ad.option.TtmAdOption
import app.ad.option.AdOption
import ad.sdk.AdSourceInfo
import app.ad.util.AdSdkLog
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache
import com.google.gson.Gson
import com.sdk.ad.AdSdkParam
import com.sdk.ad.AdSource
import com.sdk.ad.net.bean.ModuleDataItemBean

/**
 * Fetches the ad sources of the request's module from the ad-config server
 * (GET ServerConfig.buildConfigUrl(moduleId), answer {"modules":[ModuleDataItemBean...]})
 * and turns each into the option of its source.
 */
class AdConfigLoader(val param: AdSdkParam) {

    interface LoadListener {
        fun onSuccess()
        fun onError(code: Int, message: String?)
    }

    private class ConfigResponse(val modules: List<ModuleDataItemBean>?)

    fun load(listener: LoadListener) {
        val url = ServerConfig.buildConfigUrl(param.virtualModuleId.toString())
        queue(param.context).add(StringRequest(url, { body ->
            val modules = try {
                // Gson returns null for an empty body, and modules is null when the JSON lacks the
                // field. Both cases fall to the onError branch.
                Gson().fromJson(body, ConfigResponse::class.java)?.modules
            } catch (e: Exception) {
                AdSdkLog.warn("AdSdk_1.84", "ad config parse error $e")
                null
            }
            if (modules == null) {
                listener.onError(-1, "ad config unreadable")
            } else {
                // Each bean gets the id it was requested under, whatever the server put there.
                modules.forEach { it.virtualModuleId = param.virtualModuleId }
                // Replaces any earlier list for this id. getCachedModule only ever reads the first
                // bean of it.
                cache[param.virtualModuleId] = modules
                addAdOptions(modules)
                listener.onSuccess()
            }
        }, { error -> listener.onError(-1, error.toString()) }))
    }

    /**
     * Null both when nothing is cached for the id and when the cached list is empty.
     */
    fun getCachedModule(virtualModuleId: Int): ModuleDataItemBean? = cache[virtualModuleId]?.firstOrNull()

    fun addAdOptions(beans: List<ModuleDataItemBean>) {
        for (bean in beans) {
            // Known sources get their own option type with that SDK's config from param, except
            // Baidu, which gets null. Any other source gets a plain AdOption built from module id,
            // source and ad type.
            val option = when (bean.advDataSource) {
                AdSource.AD_DATA_SOURCE_GDT -> GdtAdOption.create(bean, param.gdtConfig)
                AdSource.AD_DATA_SOURCE_BAI_DU -> BdAdOption.create(bean, null)
                AdSource.AD_DATA_SOURCE_TOU_TIAO -> TtAdOption.create(param.context, bean, param.ttConfig)
                AdSource.AD_DATA_SOURCE_KS -> KsAdOption.create(bean, param.ksConfig)
                AdSource.AD_DATA_SOURCE_TTM -> TtmAdOption.create(bean, param.ttmConfig)
                AdSource.AD_DATA_SOURCE_TOPON -> ToponAdOption.create(bean, param.toponConfig)
                else -> AdOption(bean.moduleId, AdSourceInfo(bean.advDataSource, bean.onlineAdvType))
            }
            param.addAdOption(option)
        }
    }

    companion object {
        /**
         * Shared by every loader instance, keyed by virtual module id.
         */
        private val cache = HashMap<Int, List<ModuleDataItemBean>>()
        private var requestQueue: RequestQueue? = null

        /** Built directly: Volley.newRequestQueue also names the Apache HTTP stack, which SDK 35 lacks. */
        private fun queue(context: android.content.Context): RequestQueue =
            requestQueue ?: RequestQueue(NoCache(), BasicNetwork(HurlStack())).also { it.start(); requestQueue = it }
    }
}
