/*
 * Adapts PreRecognition results to a TrackerCallback the same way as IntentResultCallback. A
 * non-null info gets its cache flag and is forwarded, while a null info produces no callback.
 */
package com.selmeno.v2.internal.tracker

import com.android.volley.VolleyError
import com.selmeno.v2.TTKInfo
import com.selmeno.v2.TTKLog
import app.network.PreRecognition
import com.sdk.zhbuy.internal.net.security.DesTool

class PreRecognizeCallback(val listener: TrackerCallback) : PreRecognition.PreRecognitionListener {

    override fun onResult(info: TTKInfo?, cache: Boolean) {
        if (info != null) {
            info.isCache = cache
            TTKLog.debug("" + info.toString())
            listener.onSuccess(info)
        }
    }

    /**
     * The error body is decrypted just for the log, and failures are ignored. The listener always
     * receives the message, or "null" as text, plus the HTTP status or -999.
     */
    override fun onError(error: VolleyError?) {
        TTKLog.error("" + error?.networkResponse)
        error?.networkResponse?.data?.let {
            try {
                TTKLog.debug("" + DesTool.decrypt(String(it), ""))
            } catch (e: Exception) {
            }
        }

        val msg = error?.message.toString()
        val code = error?.networkResponse?.statusCode ?: -999
        listener.onError(msg, code)
    }
}
