/*
 * Declares four recognition steps. Results go to the TrackerCallback passed in, and an
 * implementation may leave a step empty.
 */
package com.selmeno.v2.internal.tracker

import android.content.Context
import android.net.Uri

interface PreRecognitionTracker {

    fun preRecognize(context: Context, listener: TrackerCallback)

    fun recognizeIntent(context: Context, ksData: Uri, callback: TrackerCallback)

    fun recognizeIntentQuietly(context: Context, ksData: Uri, callback: TrackerCallback)


    fun fetchIntent(context: Context, callback: TrackerCallback)
}
