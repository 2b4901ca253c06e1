/*
 * Holds the SDK's global state and its entry points for attribution. init creates one SdkInitParam
 * that the caller fills in onInit, applies the log flag, and runs process-wide setup only in the
 * main process. handleIntent starts attribution through TTKMgr, stores the resulting TTKInfo in
 * info and sets the "ttk_inited" pref. Once that pref is set, the optional lifecycle hook re-runs
 * quiet intent tracking each time the app returns to the foreground. Accessors such as campaign
 * and isBuy read info and return defaults until attribution has finished.
 */
package com.selmeno.v2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import com.selmeno.v2.internal.InfoCallback
import com.selmeno.v2.internal.PrefsUtil
import com.selmeno.v2.internal.StatisticConfig
import com.selmeno.v2.internal.TTKMgr
import com.selmeno.v2.internal.file.FileManager
import com.sdk.zhbuy.internal.tools.AppUtils

object TrackerSdk {
    /**
     * Created on the first init call and reused by later calls; null until init runs.
     */
    private var instance: SdkInitParam? = null
    @JvmStatic
    val initParam get() = instance

    /**
     * Assigned only by handleIntent's attribution callback, so the accessors below return their
     * defaults until that callback fires.
     */
    var info: TTKInfo? = null
    @JvmStatic
    val baseUrl
        get() = "http://${instance?.host}"
    val campaign
        get() = info?.campaign ?: ""
    fun getChannel(context: Context) = info?.channel ?: ""
    val ad105UseCampaign
        get() = info?.ad105UseCampaign ?: ""
    val infoOrDefault: TTKInfo
        get() = info ?: TTKInfo(Tracker.UNKNOW)

    /**
     * Count of activities that have started but not yet stopped; 0 means no activity of the app is
     * visible.
     */
    private var activityCount = 0
    @JvmStatic
    var userAgent = ""
        private set

    /**
     * Uses activityCount to detect the app coming back from the background and then re-runs intent
     * tracking.
     */
    fun registerLifecycle(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (TTKLog.enabled) {
                    TTKLog.debug("ActivityLifecycleCallbacks onActivityCreated ${activity.intent?.data}")
                }
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityStarted(activity: Activity) {
                if (TTKLog.enabled) {
                    TTKLog.debug("ActivityLifecycleCallbacks onActivityStarted ${activity.intent?.data}")
                }
                // The pref is written by handleIntent, so foreground re-tracking only begins after
                // the first attribution run.
                val trackedInited = PrefsUtil.getBooleanPref(application, "ttk_inited", false)
                // The check runs before the increment, so only the first activity started from the
                // background triggers tracking: at count 0 it tracks and the count becomes 1, and
                // a second activity starting at count 1 does nothing.
                if (trackedInited && activityCount == 0) {
                    TTKLog.debug("onActivityStarted 需要执行任务了 ${activity.intent?.data}")
                    TTKMgr.trackIntent(application, activity.intent?.data)
                }
                activityCount++
            }

            override fun onActivityStopped(activity: Activity) {
                TTKLog.debug("onActivityStopped ${activity.javaClass}")
                // Balances the increment in onActivityStarted; when the last visible activity
                // stops, the count returns to 0 and the next start tracks again.
                activityCount--
            }

            override fun onActivityDestroyed(activity: Activity) {
                TTKLog.debug("onActivityDestroyed ${activity.javaClass}")
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

        })
    }

    /**
     * 初始化一些需要用到的sdk
     * @param context 为了拿android 的 application
     * @see Application.registerActivityLifecycleCallbacks
     * @param lifecycleEnable 传true 时注册 Activity 生命周期回调
     * @param listener 参数传递与回调
     */
    fun init(context: Application,lifecycleEnable:Boolean, listener: InitListener) {
        FileManager.initFolder(context)  // 初始化本地文件路径
        // Repeated init calls keep the same parameter object, so values set by an earlier onInit
        // remain unless they are overwritten.
        if (instance == null) {
            instance = SdkInitParam()
        }
        instance?.let {
            // The caller fills in host, keys, log flag and listener here, and the steps below read
            // those values, so they must run after this call.
            listener.onInit(it)
        }

        instance?.let {
            TTKLog.enabled = it.isLogEnable
            val processName = AppUtils.getCurrProcessName(context)
            // Matching the process name to the package name limits the user-agent and statistics
            // setup to the main process.
            if (context.packageName == processName) {   // 保证多进程的时候，只有一个进程能执行
                try {
                    // Creating a WebView can throw, and in that case the JVM "http.agent" property
                    // is used instead.
                    userAgent = WebView(context).settings.userAgentString
                } catch (e: Exception) {
                    try {
                        userAgent = System.getProperty("http.agent")
                    } catch (e: Exception) {
                    }
                }
                StatisticConfig.initStatistics(context)
            }
        }

        // Each init call with the flag set registers another callback object.
        if (lifecycleEnable) {
            registerLifecycle(context)
        }
    }

    /**
     * 是否为买量用户
     */
    fun isBuy(context: Context) = info?.isBuy() ?: false
    /**
     * 用户来源，未识别时为 -1
     */
    fun getUserFrom(context: Context) = info?.userFrom ?: -1

    /**
     * 处理拉活事件，拿到入参、回参
     */
    fun handleIntent(context: Context, data: Uri?, listener: ((btnName: String?, backurl: String?) -> Unit)?) {
        TTKLog.debug("开始走归因流程 ：$initParam")

        // btn_name and backurl go to the listener at once, before attribution runs; a missing
        // parameter arrives as null, and a null Uri skips the listener entirely.
        data?.let {
            val btnName = it.getQueryParameter("btn_name")
            val backurl = it.getQueryParameter("backurl")
            listener?.invoke(btnName, backurl)
        }

        // The callback stores the result globally and forwards it to the listener set in onInit;
        // info changes only when this callback fires.
        TTKMgr.tracker(context, data, object : InfoCallback {
            override fun onInfoReady(info: TTKInfo) {
                TTKLog.debug("归因识别完成$info")
                this@TrackerSdk.info = info
                initParam?.listener?.onSuccess(info)
            }
        })

        TTKLog.debug("android id: ${AppUtils.getAndroidId(context)}")
        // Marks attribution as started, which lets the lifecycle hook re-track on later returns to
        // the foreground.
        PrefsUtil.putBooleanPref(context, "ttk_inited", true)
    }

    /**
     * 上报事件
     * @param param : 事件参数
     */
    fun reportEvent(context: Context, param: TTKEventParam) {
        // Until attribution has produced info, events are only logged and then dropped.
        if (this.info === null) {
            TTKLog.debug("当前用户身份为完成识别，无法做任何事情")
        }
        this.info?.event(context, param)
    }
}
