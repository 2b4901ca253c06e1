/*
 * Builds attribution data from a deep-link Uri instead of a network call. recognizeIntent and
 * recognizeIntentQuietly both parse the same query parameters into a TTKInfo of type INTENT and
 * differ only in logging. preRecognize and fetchIntent do nothing.
 */
package com.selmeno.v2.internal.tracker

import android.content.Context
import android.net.Uri
import com.selmeno.v2.TTKInfo
import com.selmeno.v2.TTKLog
import com.selmeno.v2.Tracker

class IntentTracker : PreRecognitionTracker {

    override fun preRecognize(context: Context, listener: TrackerCallback) {

    }

    override fun recognizeIntent(
        context: Context,
        ksData: Uri,
        callback: TrackerCallback
    ) {
        TTKLog.debug("【预识别】intent tracker 被调用")
        parseIntentUri(ksData, callback)
    }

    override fun recognizeIntentQuietly(
        context: Context,
        ksData: Uri,
        callback: TrackerCallback
    ) {
        TTKLog.debug("")
        parseIntentUri(ksData, callback)
    }

    override fun fetchIntent(context: Context, callback: TrackerCallback) {
    }

    fun parseIntentUri(uri: Uri, callback: TrackerCallback) {
        try {
            val data = TTKInfo(Tracker.INTENT).apply {
                isDeeplink = true
                channel = uri.getQueryParameter("channel") ?: ""
                // A missing userFrom gives 1. A non-numeric value such as userFrom=abc makes toInt
                // throw, so the catch reports onError with code -1 and onSuccess is never called.
                userFrom = uri.getQueryParameter("userFrom")?.toInt() ?: 1
                accountId = uri.getQueryParameter("accountId") ?: ""
                campaign = uri.getQueryParameter("campaignName") ?: ""
                // Copies the campaign just set, so both fields hold campaignName or the empty
                // string.
                ad105UseCampaign = campaign
            }
            callback.onSuccess(data)
        } catch (e: Exception) {
            TTKLog.error(e.toString())
            callback.onError("", -1)
        }
    }
}
