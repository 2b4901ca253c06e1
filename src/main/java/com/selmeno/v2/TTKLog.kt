/*
 * Debug and error logging under one fixed tag, emitted only while enabled is true, which starts
 * false.
 */
package com.selmeno.v2

object TTKLog {
    @JvmField
    var enabled = false

    @JvmStatic
    fun debug(value: String) {
        if (enabled) android.util.Log.d("TTKLOG-1.3.0", value)
    }

    @JvmStatic
    fun error(value: String) {
        if (enabled) android.util.Log.e("TTKLOG-1.3.0", value)
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return enabled
    }

    @JvmStatic
    fun setEnabled(value: Boolean) {
        enabled = value
    }
}
