/*
 * Backs the QL tracker type by passing pre-recognition, activation, attribution lookup and event
 * reporting to the app.network helpers, with their results wrapped in TrackerCallback adapters.
 * Events tracked before activation are written to the FileManager cache, keyed by event type. A
 * successful activation starts a background loop that reads those cached events and sends them.
 * Activation also overwrites the stored pre-recognition data when the earlier result was not a
 * bought user but the activation result is. The two intent-recognition methods are empty here.
 */
package com.selmeno.v2.internal.tracker

import android.content.Context
import android.net.Uri
import app.network.Activation
import app.network.AttributionQuery
import app.network.EventReporter
import app.network.PreRecognition
import com.android.volley.VolleyError
import com.selmeno.v2.TTKEventParam
import com.selmeno.v2.TTKInfo
import com.selmeno.v2.TTKLog
import com.selmeno.v2.TrackerSdk
import com.selmeno.v2.internal.BackgroundExecutor
import com.selmeno.v2.internal.PrefsUtil
import com.selmeno.v2.internal.file.FileManager

//cn 投放
class CNTrackerImpl : PreRecognitionTracker, ActivateTracker, EventTracker {
    override fun recognizeIntent(
        context: Context,
        ksData: Uri,
        callback: TrackerCallback
    ) {

    }

    /**
     * The activated flag picks the route. With false, the event is cached as JSON under its event
     * type value for later upload. With true, it is reported at once, and EventFinishedCallback
     * only logs the outcome.
     */
    override fun trackEvent(context: Context, params: TTKEventParam, activated: Boolean) {
        if (!activated) {
            TTKLog.debug("当前未激活缓存上报事件！" + params.toString())
            FileManager.putCache(params.eventType.value, params.toJson())
        } else {
            TTKLog.debug("开始打点事件！" + params.toString())
            EventReporter.reportEvent(context, params, EventFinishedCallback(params))
        }
    }

    override fun preRecognize(context: Context, listener: TrackerCallback) {
        TTKLog.debug("【预识别】TtkPreRequestMgr.tracker 被调用")
        PreRecognition.checkPreRecognition(context, PreRecognizeCallback(listener))
    }

    override fun recognizeIntentQuietly(context: Context, ksData: Uri, callback: TrackerCallback) {

    }

    override fun activate(context: Context, listener: TrackerCallback) {
        TTKLog.debug("【激活】activite 被调用")
        Activation.checkActivation(context, object : Activation.ActivationListener {
            override fun onResult(info: TTKInfo, cache: Boolean) {
                try {
                    // The cache flag is set before logging, and an exception here is only logged,
                    // so the rest of onResult still runs.
                    info.isCache = cache
                    TTKLog.debug("【激活】激活内部流程，当前用户数据：$info")
                } catch (e: Exception) {
                    TTKLog.error("" + e)
                }

                //如果预识别是自然用户，但激活时是买量，则需要覆盖预识别数据
                if (!TrackerSdk.isBuy(context)) {
                    if (info.isBuy()) {
                        TTKLog.debug("【激活】预识别是自然，但激活是买量 覆盖预识别缓存数据")
                        // The stored value is replaced with info.originData. Nothing is written
                        // when both results are natural, or when the earlier result was already
                        // bought.
                        PrefsUtil.putStringPref(
                            context,
                            "ZGYPREISO1818011",
                            info.originData
                        )
                    }
                }

                // The cached-event flush is started before the listener is told about the
                // successful activation.
                tryUploadCacheEvent(context)

                listener.onSuccess(info)
            }

            override fun onError(error: VolleyError?) {
                TTKLog.debug("" + error?.message)
                // A trailing brace is appended to the message, so a null error or message gives
                // the text "null}". With no network response, the code falls back to -999.
                val msg = error?.message + "}"
                val code = error?.networkResponse?.statusCode ?: -999
                listener.onError(msg, code)
            }
        })
    }

    override fun fetchIntent(context: Context, callback: TrackerCallback) {
        TTKLog.debug("")
        AttributionQuery.queryAttribution(context, IntentResultCallback(callback))
    }

    /**
     * Running count of cached events sent by this instance across flushes, used only in the log
     * line below.
     */
    var uploadCount = 0

    //循环读取缓存事件并上报，直到没有缓存
    private fun tryUploadCacheEvent(context: Context) {
        // Each pass reads the whole cache and reports every entry synchronously. The do-while ends
        // only when a read comes back empty.
        BackgroundExecutor.execute {
            do {
                val list = FileManager.readCachedFiles()

                if (list.isEmpty()) {
                    TTKLog.debug("没有缓存事件了，退出")
                    break
                }

                // Each entry is parsed with TTKEventParam.fromJson, the reverse of the toJson used
                // when trackEvent caches it.
                for (i in 0 until list.size) {
                    TTKLog.debug("开始上报缓存事件，当前第" + i + "")
                    uploadCount++
                    EventReporter.reportEventSync(
                        context, TTKEventParam.fromJson(list[i]),
                        object : EventReporter.EventCallback {
                            override fun onFinished(result: Int) {
                                TTKLog.debug("" + (if (result == 1) "" else ""))
                            }
                        })
                }

                TTKLog.debug("总共已经上报，当前数量$uploadCount")

            } while (true)
        }
    }
}
