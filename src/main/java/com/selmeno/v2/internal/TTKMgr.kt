/*
 * Runs attribution with two recognizers from TrackerFactory: an INTENT tracker that reads the
 * launching Uri, and a QL tracker used as the fallback. tracker is the full path used by
 * TrackerSdk.handleIntent; it reports each result through Statistics45Uploader and returns it
 * through InfoCallback. trackIntent is the foreground re-run started by the lifecycle hook; it
 * uses the quiet tracker methods, returns nothing to the caller and uploads only buy users.
 */
package com.selmeno.v2.internal

import android.content.Context
import android.net.Uri
import com.selmeno.v2.TTKInfo
import com.selmeno.v2.TTKLog
import com.selmeno.v2.Tracker
import com.selmeno.v2.TrackerSdk
import com.selmeno.v2.internal.tracker.TrackerCallback
import com.selmeno.v2.internal.tracker.TrackerFactory
import app.network.QuickDataReporter

internal object TTKMgr {

    /**
     * Shared reporting step for tracker: it logs the info and passes it to Statistics45Uploader,
     * and both result lambdas only log.
     */
    private fun privateReport(context: Context,info: TTKInfo){
        TTKLog.debug("tracker from intent $info")
        try {
            TTKLog.debug("买量识别内部回调流程，当前用户数据：[$info]")
        }catch (e :Exception){
            TTKLog.error("$e")
        }
        Statistics45Uploader.uploadIfNotCached(context, info, {
            TTKLog.debug("$it")
        }, {
            TTKLog.debug("$it")
        })
    }

    private fun privateReportToday(context: Context,info: TTKInfo){
        // Only buy users are uploaded; for them, the new ad105UseCampaign replaces the value on
        // the info TrackerSdk already holds, and the other fields are left as they were.
        if (info.isBuy()) {
            TTKLog.debug("trackerToday onSuccess to upload45")
            Statistics45Uploader.uploadIfNotCached(context, info, {
                TTKLog.debug("trackerToday upload45 success")
            }, {
                TTKLog.debug("trackerToday upload45 fail $it")
            })
            TrackerSdk.info?.let {
                it.ad105UseCampaign = info.ad105UseCampaign
            }
        } else {
            TTKLog.debug("trackerToday onSuccess is 自然用户")
        }
    }

    /**
     * 识别归因：优先从 uri 识别，未识别到时使用 QL 识别
     * @param uri : 外部的 Uri
     */
    fun tracker(context: Context, uri: Uri?, tkback: InfoCallback) {
        // Set only inside the intent tracker's onSuccess, so it is non-null at the check below
        // only if that callback ran before recognizeIntent returned.
        var result: TTKInfo? = null
        uri?.let {
            // A null Uri or a null tracker from the factory skips intent recognition, and the code
            // goes straight to the QL fallback.
            val r1 = TrackerFactory.createPreRecognitionTracker(Tracker.INTENT)
            r1?.recognizeIntent(context, it, object : TrackerCallback {
                override fun onSuccess(info: TTKInfo) {
                    // 如果是采集到数据了，那么以数据为准，没采集到数据，还是默认
                    result = info
                    QuickDataReporter.reportQuickData(context)
                    privateReport(context,info)
                    tkback.onInfoReady(info)
                }

                // An intent failure is only logged; the QL fallback below then handles delivery.
                override fun onError(msg: String, code: Int) {
                    TTKLog.debug("trackerToday fail msg: $msg code:$code")
                }
            })
        }
        // QL recognition runs whenever intent recognition has not produced a result by this point.
        if (result === null) {
            val r1 = TrackerFactory.createPreRecognitionTracker(Tracker.QL)
            r1?.preRecognize(context, object : TrackerCallback {
                override fun onSuccess(info: TTKInfo) {
                    privateReport(context,info)
                    tkback.onInfoReady(info)
                }

                override fun onError(msg: String, code: Int) {
                    TTKLog.debug("$msg code :$code")
                    // When QL fails, an unknown-source info is uploaded and delivered, so the
                    // caller still receives an InfoCallback.
                    val info = TTKInfo(Tracker.UNKNOW)
                    Statistics45Uploader.uploadIfNotCached(context, info, {
                        TTKLog.debug("$it")
                    }, {
                        TTKLog.debug("$it")
                    })
                    tkback.onInfoReady(info)
                }
            })
        }
    }

    /**
     * Same INTENT-then-QL order as tracker, but it uses recognizeIntentQuietly and fetchIntent and
     * never calls back to the caller.
     */
    fun trackIntent(context: Context, uri: Uri?) {
        var result: TTKInfo? = null
        uri?.let {
            val r1 = TrackerFactory.createPreRecognitionTracker(Tracker.INTENT)
            r1?.recognizeIntentQuietly(context, it, object : TrackerCallback {
                override fun onSuccess(info: TTKInfo) {
                    // 如果是采集到数据了，那么以数据为准，没采集到数据，还是默认
                    result = info
                    QuickDataReporter.reportQuickData(context)
                    privateReportToday(context,info)
                }

                override fun onError(msg: String, code: Int) {
                    TTKLog.debug("trackerToday fail msg: $msg code:$code")
                }
            })
        }
        // Same fallback rule as tracker: QL runs unless the intent onSuccess has already run
        // synchronously.
        if (result === null) {
            val r1 = TrackerFactory.createPreRecognitionTracker(Tracker.QL)
            r1?.fetchIntent(context, object : TrackerCallback {
                override fun onSuccess(info: TTKInfo) {
                    privateReportToday(context,info)
                }

                // Failures here are only logged, so nothing is uploaded and TrackerSdk.info stays
                // unchanged.
                override fun onError(msg: String, code: Int) {
                    TTKLog.debug("trackerToday fail msg: $msg code:$code")
                }
            })
        }
    }

}
