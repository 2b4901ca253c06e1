/*
 * Base for the Baidu ad adapters. Constructing any subclass initializes the Baidu SDK, using the
 * option's tabId or else the configured app id. A shared companion flag makes every later
 * construction skip this step.
 */
package app.ads.baidu

import app.ad.option.BdAdOption
import app.ad.base.AbstractAdSdk
import app.ad.util.AdSdkLog
import com.baidu.mobads.sdk.api.BDAdConfig
import com.sdk.ad.AdSdkParam

abstract class BaseAdapter(val param: AdSdkParam,  val option: BdAdOption) : AbstractAdSdk(param.context, param.listener) {
    init {
        if(!sdkInitialized) {
            try {
                val tabId: String = option.tabId ?: AbstractAdSdk.getConfig().bdAppid


                val config: BDAdConfig = BDAdConfig.Builder()
                    .setAppsid(tabId).putExtraParam("pk_change_rc", "false")
                    .putExtraParam("mi_market_rc", "false")
                    .build(param.context)
                config.init()
                sdkInitialized = true
            } catch (e: Exception) {
                AdSdkLog.error("AdSdk_1.84", "");
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Set only after config.init() returns. A thrown exception leaves it false, so the next
         * adapter retries initialization.
         */
        var sdkInitialized: Boolean = false
    }
}
