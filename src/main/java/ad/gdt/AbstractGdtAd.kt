/*
 * Routes every GDT ad load through one shared SDK start, so subclasses only implement loadAd. The
 * companion holds the shared state: initState is -1 before start, 1 while starting and 0 once
 * started, and pendingAds holds the ads that asked to load before the start finished. The first
 * start() call begins the SDK start and queues its ad, and later calls queue too until the start
 * finishes. GdtStartListener then records the result, and on success loadCachedAds calls each
 * queued ad's loadAd with the listener that ad stored.
 */
package ad.gdt

import app.ad.base.AbstractAdSdk
import app.ad.base.AdListener
import app.ad.option.GdtAdOption
import app.ad.util.AdSdkLog
import com.qq.e.comm.managers.GDTAdSdk
import com.sdk.ad.AdSdkParam
import java.util.LinkedList

abstract class AbstractGdtAd(val param: AdSdkParam, val option: GdtAdOption) :
    AbstractAdSdk(param.context, param.listener) {

    /**
     * Kept per instance so loadCachedAds can hand each queued ad its own listener when the SDK
     * start finishes later.
     */
    var listener: AdListener? = null

    override fun start(listener: AdListener) {
        this.listener = listener
        try {
            // Caps the queue: with four ads waiting, the oldest is dropped before this one is
            // added, so at most four wait and the dropped ad never loads.
            if (pendingAds.size > 3) {
                pendingAds.poll()
            }

            if (initState == -1) {
                pendingAds.add(this@AbstractGdtAd)
                // A non-empty tabId in the option takes precedence over the configured app id.
                val appId = if (option.tabId.isNullOrEmpty()) AbstractAdSdk.getConfig().gdtAppid else option.tabId
                GDTAdSdk.initWithoutStart(param.context, appId)
                GDTAdSdk.start(GdtStartListener())
                AdSdkLog.warn("AdSdk_1.84", "广点通sdk 初始化中 inited=$initState")
                // Set after the start call, so any start() made meanwhile queues its ad instead of
                // starting the SDK again.
                initState = 1
                return
            }

            if (initState == 1) {
                pendingAds.add(this@AbstractGdtAd)
                AdSdkLog.info("AdSdk_1.84", "广点通sdk 初始化中 请等待inited=$initState")
                return
            }

            if (initState == 0) {
                AdSdkLog.warn("AdSdk_1.84", "广点通sdk 初始完成 inited=$initState")
                loadAd(listener)
            }
        } catch (e: Throwable) {
            // Any throwable is only logged here, and the listener gets no callback.
            AdSdkLog.warn("AdSdk_1.84", "广点通sdk 初始化失败")
            e.printStackTrace()
        }
    }

    abstract fun loadAd(listener: AdListener?)

    internal class GdtStartListener : GDTAdSdk.OnStartListener {
        // initState returns to -1, so the next start() initialises again and drains the queue on success.
        override fun onStartFailed(exception: Exception) {
            AdSdkLog.warn("AdSdk_1.84", "广点通sdk 初始化失败" + exception)
            setInitState(-1)
        }

        override fun onStartSuccess() {
            AdSdkLog.warn("AdSdk_1.84", "广点通sdk 初始化成功")
            setInitState(0)
            loadCachedAds()
        }
    }


    companion object {

        private var initState = -1
        private val pendingAds = LinkedList<AbstractGdtAd>()
        fun setInitState(state: Int) {
            initState = state
        }

        /**
         * Loads every queued ad in queue order, then empties the queue so no ad loads twice.
         */
        fun loadCachedAds() {
            for (ad in pendingAds) {
                AdSdkLog.warn("AdSdk_1.84", "广点通sdk cache loadAd")
                ad.loadAd(ad.listener)
            }
            pendingAds.clear()
        }
    }
}
