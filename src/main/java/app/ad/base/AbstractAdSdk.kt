package app.ad.base

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.sdk.ad.CdnInitParam
import com.sdk.ad.ILoadAdDataListener

/**
 * Base of every source loader. AdQueueLoader calls load(); loaders that start their SDK first
 * override start(). The app ids given to AdSdkManager.initSdk are kept here for the loaders.
 */
abstract class AbstractAdSdk(val activity: Activity, val adListener: ILoadAdDataListener?) {
    val context: Activity
        get() = activity

    open fun load(listener: AdListener) {
        start(listener)
    }

    open fun start(listener: AdListener) {}

    /** Pangle: reports whether the SDK finished its init. */
    fun addInitCallback(callback: (Boolean) -> Unit) = callback(TTAdSdk.isInitSuccess())

    /** Pangle mediation: reports whether the SDK is ready to load. */
    fun checkSdkReady(callback: (Boolean) -> Unit) = callback(TTAdSdk.isSdkReady())

    companion object {
        private var cdnParam = CdnInitParam()

        fun setCdnParam(param: CdnInitParam) {
            cdnParam = param
        }

        fun getConfig(): CdnInitParam = cdnParam
    }
}
