/*
 * Initializes the Kuaishou ad SDK at most once per process and gives each loader subclass a load
 * manager, so subclasses only implement load(). The companion flag is shared by every instance, so
 * the first loader constructed decides the app ID for all later ones: its tabId if that is
 * non-empty, otherwise the config's ksAppid.
 */
package norlalor

import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.SdkConfig
import com.sdk.ad.AdSdkParam
import app.ad.base.AbstractAdSdk
import app.ad.option.KsAdOption
import app.ad.util.AdSdkLog
import app.ad.util.AdUtils

/**
 * 快手广告适配类基类。
 * 负责快手 SDK 的初始化（只执行一次）和加载总管的获取。
 * 各广告类型的 Loader 继承此类，只需实现 load() 方法。
 */
abstract class KsBaseLoader(
    param: AdSdkParam,
    option: KsAdOption
) : AbstractAdSdk(param.context, param.listener) {

    val adParam: AdSdkParam = param
    val adOption: KsAdOption = option
    var loadManager: KsLoadManager? = null
        private set

    companion object {
        // SDK 初始化只执行一次，所有快手 Loader 实例共享
        private var initialized = false
    }

    /**
     * The flag is set before the init attempt, so a failed init is caught and logged but never
     * retried by later instances.
     */
    init {
        if (!initialized) {
            initialized = true
            try {
                // 优先使用 KsAdOption 传入的 tabId 作为 appId
                // 没有则取配置中的 ksAppid
                val configAppId = if (option.tabId.isNullOrEmpty()) {
                    AbstractAdSdk.getConfig().ksAppid
                } else {
                    option.tabId
                }
                KsAdSDK.init(
                    context,
                    SdkConfig.Builder()
                        .appId(configAppId)
                        .appName(AdUtils.getAppName(context, context.packageName))
                        .showNotification(true)
                        .build()
                )
            } catch (e: Exception) {
                AdSdkLog.error("AdSdk_1.84", "快手sdk初始化失败")
                e.printStackTrace()
            }
        }
        // This runs on every construction, even when init failed or had already run. Each
        // subclass's load() treats a null manager here as an error.
        loadManager = KsAdSDK.getLoadManager()
    }
}
