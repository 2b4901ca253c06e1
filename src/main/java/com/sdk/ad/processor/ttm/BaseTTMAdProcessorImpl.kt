/*
 * Shares one mediation SDK setup among all processors of this kind and holds back ad requests
 * until that SDK is ready. The first construction while adConfig is null builds the config. load
 * then either calls the subclass's loadAd at once or queues the processor, starting init on the
 * first queued request. Readiness, from either the start callback or checkSdkReady, replays the
 * queue; failure reports an error to every queued listener. initState, pendingRequests and
 * adConfig live in the companion object, so every instance sees the same state.
 */
package com.sdk.ad.processor.ttm

import android.text.TextUtils
import ad.sdk.AdSdkManager
import app.ad.base.AbstractAdSdk
import app.ad.base.AdListener
import app.ad.option.TtmAdOption
import app.ad.util.AdSdkLog
import app.ad.util.AdUtils
import com.sdk.statistic.StatisticsManager
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.qq.e.comm.managers.status.SDKStatus
import com.sdk.ad.AdSdkParam
import org.json.JSONObject
import java.util.LinkedList

abstract class BaseTTMAdProcessorImpl(param: AdSdkParam, option: TtmAdOption) :
    AbstractAdSdk(param.context, param.listener) {


    companion object {
        var adConfig: TTAdConfig? = null

        /**
         * 0 means not started, 1 init running, 2 ready and 3 failed; only load and sdkCallback
         * change it.
         */
        private var initState = 0
        /**
         * Processors waiting for init, oldest first; load keeps it to at most four entries.
         */
        private val pendingRequests = LinkedList<BaseTTMAdProcessorImpl>()

        fun retryPendingRequests() {
            // Takes a snapshot and then clears, so any processor queued while this loop runs is
            // not part of this pass. It calls loadAd directly, skipping the readiness check in
            // load.
            val requests = pendingRequests.toList()
            pendingRequests.clear()
            requests.forEach {
                it.loadAd(it.listener)
            }
        }
    }

    val adNative: TTAdNative
    val param: AdSdkParam
    val option: TtmAdOption

    private var listener: AdListener? = null

    init {
        this.param=param
        this.option = option
        adNative = TTAdSdk.getAdManager().createAdNative(param.context)
        // The config is built only once. Later processors reuse it, so their tabId and
        // downloadConfirm do not change it. If building throws, adConfig stays null and the next
        // construction tries again.
        if (adConfig == null) {
            try {
                val builder = TTAdConfig.Builder()
                builder.debug(AdSdkManager.isDebug)
                if (option.tabId.isNullOrEmpty()) {
                    builder.appId(AbstractAdSdk.getConfig().ttAppid)
                } else {
                    builder.appId(option.tabId)
                }

                builder.appName(AdUtils.getAppName(context, context.packageName))
                builder.titleBarTheme(1)
                builder.allowShowNotify(true)
                if (!option.downloadConfirm) {
                    builder.directDownloadNetworkType(2, 3, 5, 1, 4)
                }
                builder.supportMultiProcess(true)
                builder.useMediation(true)

                var localConfig: JSONObject? = null
                try {
                    // A missing or unparsable local config is skipped, and setup goes on without
                    // it.
                    if (!AdSdkManager.getTtmLocalConfig().isNullOrEmpty())
                        localConfig = JSONObject(AdSdkManager.getTtmLocalConfig()!!)

                } catch (e: Exception) {

                }

                val mediationBuilder=MediationConfig.Builder()
                mediationBuilder.setPublisherDid(StatisticsManager.getInstance().getAndroidId2())
                mediationBuilder.setOpensdkVer(SDKStatus.getSDKVersion())
                if(!TextUtils.isEmpty(AdSdkManager.getWxAppid())){
                    mediationBuilder.setWxInstalled(true)
                    mediationBuilder.setWxAppId( AdSdkManager.getWxAppid())
                }
                localConfig?.let {
                    mediationBuilder.setCustomLocalConfig(it)
                }


                val mediationConfig= mediationBuilder.build()
                //穿山甲个性化配置
                builder.customController(object : TTCustomController() {
                    override fun alist(): Boolean {
                        return AdSdkManager.isPackageAddPermission
                    }

                    override fun userPrivacyConfig(): Map<String, Any> {
                        return privacyConfig
                    }
                })

                builder.setMediationConfig(mediationConfig)
                adConfig = builder.build()
            } catch (e: Exception) {
                AdSdkLog.error("AdSdk_1.84", "初始化穿山甲M聚合sdk 失败")
            }
        }
    }

    private val sdkCallback = object : TTAdSdk.Callback {
        // The code is negated before reaching the listener, e.g. 4000 arrives as -4000. Every
        // processor waiting in the queue hears about the failure.
        override fun fail(code: Int, msg: String?) {
            AdSdkLog.error(
                "AdSdk_1.84",
                "初始化穿山甲M聚合sdk 失败  $msg"
            )
            initState = 3
            val waiting = pendingRequests.toList()
            pendingRequests.clear()
            this@BaseTTMAdProcessorImpl.listener?.onError(
                -code,
                "穿山甲聚合sdk 初始化失败 $msg"
            )
            waiting.forEach {
                // The starting processor was already told above and is also in the queue; skipping
                // it keeps its listener from being called twice.
                if (it !== this@BaseTTMAdProcessorImpl) {
                    it.listener?.onError(-code, "穿山甲聚合sdk 初始化失败 $msg")
                }
            }
        }

        override fun success() {
            AdSdkLog.error(
                "AdSdk_1.84",
                "初始化穿山甲M聚合sdk 后台配置回调"
            )
            // Both this callback and the checkSdkReady callback can announce readiness; the check
            // lets only the first one replay the queue.
            if (initState != 2) {
                initState = 2
                retryPendingRequests()
            }
        }
    }

    abstract fun loadAd(listener: AdListener?)

    val privacyConfig: Map<String, Any> = mapOf(
        "netop" to "0",
        "mipaddr" to "0",
        "wipddr" to "0",
        "installUninstallListen" to "0"
    )

    override fun load(listener: AdListener) {
        super.load(listener)
        this.listener = listener
        AdSdkLog.error(
            "AdSdk_1.84",
            "穿山甲聚合 load 1 当前线程" + Thread.currentThread().name + " " + option
        )
        // State 2 counts as ready even if isSdkReady still returns false.
        if (!TTAdSdk.isSdkReady() && initState != 2
        ) {
            // Example: with four processors waiting, the oldest is dropped and this one is added,
            // leaving four. The dropped processor is no longer replayed.
            if (pendingRequests.size > 3) {
                pendingRequests.poll()
            }
            pendingRequests.add(this)

            AdSdkLog.error("AdSdk_1.84", "穿山甲聚合 缓存一个请求")
            AdSdkLog.error(
                "AdSdk_1.84",
                "穿山甲聚合 load 3 当前线程" + Thread.currentThread().name
            )
            when (initState) {
                0 -> {
                    if (adConfig != null) {
                        AdSdkLog.error(
                            "AdSdk_1.84",
                            "穿山甲聚合 load 4 当前线程" + Thread.currentThread().name
                        )
                        initState = 1//初始化中
                        TTAdSdk.init(param.context, adConfig)
                        TTAdSdk.start(sdkCallback)

                        checkSdkReady { b ->
                            if (b && initState != 2) {
                                initState = 2
                                retryPendingRequests()
                            }
                        }

                        AdSdkLog.error(
                            "AdSdk_1.84",
                            "穿山甲聚合 load 4 TTAdSdk.start and sdk status = ${TTAdSdk.isSdkReady()}"
                        )
                    } else {
                        // Without a config, init cannot start, so the request leaves the queue and
                        // fails at once with -9.
                        pendingRequests.remove(this)
                        this.listener?.onError(-9, "穿山甲聚合sdk 初始化失败")
                    }
                }
                // The request stays queued; the running init's callback will replay it or fail it.
                1 -> {
                    AdSdkLog.error("AdSdk_1.84", "穿山甲聚合 初始化中，请等待")
                }
                3 -> {
                    AdSdkLog.error(
                        "AdSdk_1.84",
                        "穿山甲聚合 load 5 当前线程" + Thread.currentThread().name
                    )
                    // After a failed init no new init is started, so every later request fails
                    // here with -9.
                    pendingRequests.remove(this)
                    this.listener?.onError(-9, "穿山甲聚合sdk 初始化失败")

                }
            }
        } else {
            AdSdkLog.error(
                "AdSdk_1.84",
                "穿山甲聚合 load 2 当前线程" + Thread.currentThread().name
            )

            loadAd(listener)

        }
    }
}
