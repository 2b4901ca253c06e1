/*
 * Gates the requests of every TTAdSdk processor on one SDK initialization, shared through
 * companion state. load() calls the subclass's loadAd at once when the SDK is ready. Otherwise it
 * queues the processor and, in state 0 with a built config, starts init. Success from either init
 * callback sets initState to 2 and replays the queue; failure sets it to 3 and sends an error to
 * each queued listener.
 */
package com.sdk.ad.processor.ttad

import app.ad.base.AbstractAdSdk
import app.ad.base.AdListener
import ad.sdk.AdSdkManager
import app.ad.option.TtAdOption
import app.ad.util.AdSdkLog
import app.ad.util.AdUtils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.sdk.ad.AdSdkParam
import java.util.LinkedList
import com.sdk.statistic.StatisticsManager

abstract class BaseTTAdProcessorImpl(val param: AdSdkParam, val option: TtAdOption) :
    AbstractAdSdk(param.context, param.listener) {
    val ttAdNative: TTAdNative
    /**
     * userPrivacyConfig returns only the map of the instance whose constructor built ttConfig.
     */
    val privacyConfig = mutableMapOf<String, Any>()
    /**
     * Stored before the request may be queued, so flushPending and the fail callback can reach the
     * caller's listener later.
     */
    private var listener: AdListener? = null

    companion object {
        //初始化状态：0 未初始化，1 初始化中，2 成功，3 失败
        private var initState = 0
        private var ttConfig: TTAdConfig? = null
        //缓存一些请求。避免当前请求时 ，sdk没准备好。
        private val pending = LinkedList<BaseTTAdProcessorImpl>();
        /**
         * Replays each queued request with the listener it stored in load(), then empties the
         * list.
         */
        private fun flushPending() {
            // Snapshot then clear, so the replay loop never walks a list that is changing under
            // it.
            val queued = pending.toList()
            pending.clear()
            queued.forEach {
                it.loadAd(it.listener)
            }
        }
    }

    init {
        ttAdNative = TTAdSdk.getAdManager().createAdNative(param.context)
        //通过 userPrivacyConfig 提供给穿山甲的隐私开关，均设为 "0"
        privacyConfig["netop"] = "0";
        privacyConfig["mipaddr"] = "0";
        privacyConfig["wipddr"] = "0";
        privacyConfig["installUninstallListen"] = "0";
        // If the build throws, ttConfig stays null. The state 0 branch in load() then never starts
        // init and reports an error to each request.
        if (ttConfig == null) {
            try {
                val builder = TTAdConfig.Builder()
                // A null or empty tabId falls back to the app id from the shared config; otherwise
                // tabId itself becomes the app id.
                if (option.tabId.isNullOrEmpty()) {
                    builder.appId(AbstractAdSdk.getConfig().ttAppid)
                } else {
                    builder.appId(option.tabId)
                }
                builder.customController(object : TTCustomController() {
                    override fun alist(): Boolean {
                        return AdSdkManager.isPackageAddPermission
                    }

                    override fun getDevOaid(): String {
                        return StatisticsManager.getInstance().getOaid();
                    }

                    override fun userPrivacyConfig(): MutableMap<String, Any> {
                        return privacyConfig;
                    }

                })
                builder.appName(AdUtils.getAppName(context, context.packageName))
                builder.titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                builder.allowShowNotify(true)
                builder.debug(AdSdkManager.isDebug)
                builder.supportMultiProcess(true)
                ttConfig = builder.build()
            } catch (e: Exception) {
                AdSdkLog.error("AdSdk_1.84", "穿山甲sdk初始化失败")
                e.printStackTrace()
            }
        }
    }

    /**
     * Per instance. On failure, every queued processor gets an error through its own listener.
     */
    private val callback: TTAdSdk.Callback = object : TTAdSdk.Callback {
        override fun success() {
            AdSdkLog.error("AdSdk_1.84", "初始化穿山甲M聚合sdk 后台配置回调")
            // This guard makes the replay run once, even though both this callback and
            // addInitCallback in load() can report success.
            if (initState != 2) {
                initState = 2
                flushPending()
            }
        }

        override fun fail(code: Int, msg: String?) {
            AdSdkLog.error("AdSdk_1.84", "初始化穿山甲M聚合sdk 失败  $msg")
            // Unless TTAdSdk.isInitSuccess() reports true, later load() calls reach the state 3
            // branch and fail at once.
            initState = 3;
            val waiting = pending.toList()
            pending.clear()
            waiting.forEach {
                it.listener?.onError(-code, "穿山甲聚合sdk 初始化失败 $msg")
            }
        }
    }

    open override fun load(listener: AdListener) {
        super.load(listener);

        this.listener = listener
        AdSdkLog.error("AdSdk_1.84", "穿山甲聚合 load 1 当前线程" + Thread.currentThread().name);
        if (TTAdSdk.isInitSuccess() || initState == 2) {
            AdSdkLog.error("AdSdk_1.84", "穿山甲聚合 load 2 当前线程" + Thread.currentThread().name);
            loadAd(this.listener)
        } else {
            // Caps the queue at 4. With 4 queued, the oldest is dropped and its listener gets an
            // error.
            if (pending.size > 3) {
                // With A, B, C and D queued, A is removed with error -9, and the list becomes B,
                // C, D and this request.
                pending.poll()?.listener?.onError(-9, "穿山甲聚合sdk 初始化未完成")
            }
            // The request is queued before the state is checked; the state 0 no-config path and
            // the state 3 branch take it back out before reporting -9.
            pending.add(this)
            AdSdkLog.error("AdSdk_1.84", "穿山甲聚合 缓存一个请求");
            AdSdkLog.error("AdSdk_1.84", "穿山甲聚合 load 3 当前线程" + Thread.currentThread().name);
            when (initState) {
                0 -> {
                    //未初始化
                    if (ttConfig != null) {
                        AdSdkLog.error("AdSdk_1.84", "穿山甲聚合 load 4 当前线程" + Thread.currentThread().name);
                        // Set before init, so loads that arrive while init runs take the state 1
                        // branch and wait in the queue.
                        initState = 1//设置为初始化中
                        TTAdSdk.init(param.context, ttConfig)
                        TTAdSdk.start(callback)
                        // This is a second success path next to callback: whichever reports first
                        // sets 2 and replays, and the other sees 2 and does nothing. A false
                        // result is ignored here.
                        addInitCallback {
                            if (it) {
                                if (initState != 2) {
                                    initState = 2
                                    flushPending()
                                }
                            }
                        }
                    } else {
                        // Without a built config, init cannot start, so this request leaves the
                        // queue and the state stays 0.
                        pending.remove(this)
                        listener?.onError(-9, "穿山甲聚合sdk 初始化失败")
                    }
                }
                // The request stays queued until a success replays it or fail sends it an error.
                1 -> {
                    //初始化中，等待
                    AdSdkLog.error("AdSdk_1.84", "穿山甲聚合 初始化中，请等待")
                }
                3 -> {
                    AdSdkLog.error("AdSdk_1.84", "穿山甲聚合 load 5 当前线程" + Thread.currentThread().name);
                    pending.remove(this)
                    listener?.onError(-9, "穿山甲聚合sdk 初始化失败")
                }
            }
        }
    }

    /**
     * Called directly from load() or later from flushPending with the stored listener; subclasses
     * issue the actual TTAdNative request here.
     */
    abstract fun loadAd(listener: AdListener?)
}
