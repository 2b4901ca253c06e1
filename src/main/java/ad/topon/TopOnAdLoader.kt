/*
 * Shared base for the TopOn adapters. Constructing one initializes and starts the TopOn SDK, and
 * load stores the listener and hands it to the subclass's startRequest. The app id is option.tabId
 * when it is non-empty and the shared config's id otherwise, and the app key always comes from the
 * config.
 */
package ad.topon

import com.anythink.core.api.ATSDK
import com.sdk.ad.AdSdkParam
import app.ad.option.ToponAdOption
import app.ad.base.AbstractAdSdk
import app.ad.base.AdListener
import app.ad.util.AdSdkLog

/**
 * TopOn SDK 初始化 Adapter：
 *   - 每次创建时调用 ATSDK.init 和 ATSDK.start，并把静态字段 initialized 置为 1
 *   - 每次进到 load 时才真正触发广告请求
 */
abstract class TopOnAdLoader(
    val param: AdSdkParam,
    val option: ToponAdOption
) : AbstractAdSdk(param.context, param.listener) {

    init {
        AdSdkLog.error("AdSdk_1.84", "Topon load sdk init 当前线程${Thread.currentThread().name}")
        // 如果业务方传了自己的 appId 就用它，否则用默认配置
        var appId: String?
        if(option.tabId.isNullOrEmpty()){
            appId = AbstractAdSdk.getConfig().toponAppId
        }else{
            appId = option.tabId
        }
        ATSDK.init(param.context, appId, AbstractAdSdk.getConfig().toponAppKey)
        ATSDK.start()
        // Set only after init and start have returned, so if either one throws, the flag keeps its
        // earlier value.
        initialized = 1
    }

    var listener: AdListener? = null

    override fun load(listener: AdListener) {
        super.load(listener)
        this.listener = listener
        AdSdkLog.error("AdSdk_1.84", "Topon load 1 当前线程${Thread.currentThread().name}")
        startRequest(this.listener)
    }

    /**
     * 真正去请求广告。
     */
    abstract fun startRequest(listener: AdListener?)

    companion object {
        // SDK 初始化标记，用 Int 当 flag
        var initialized = 0
    }
}
