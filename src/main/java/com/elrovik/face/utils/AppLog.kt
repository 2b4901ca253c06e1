/*
 * Gates debug and error logging on a flag read once from App.isDebug() when the object is first
 * used; while it is false, both methods log nothing.
 */
package com.elrovik.face.utils

import android.util.Log
import com.elrovik.face.App

object AppLog {
    val instance get() = this
    val debugEnabled: Boolean = App.isDebug()

    fun logDebug(tag: String, msg: String) {
        if (debugEnabled) {
            Log.d(tag, msg)
        }
    }

    fun logError(tag: String, msg: String) {
        if (debugEnabled) {
            Log.e(tag, msg)
        }
    }
}
