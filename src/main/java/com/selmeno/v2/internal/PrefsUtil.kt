/*
 * Stores boolean and string values in one private SharedPreferences store that every accessor gets
 * through getPrefs.
 */
package com.selmeno.v2.internal

import android.content.Context
import android.content.SharedPreferences
import prefs.PrefsProvider

object PrefsUtil {

    @JvmStatic
    fun getBooleanPref(context: Context, key: String, defValue: Boolean): Boolean {
        return getPrefs(context).getBoolean(key, defValue)
    }

    @JvmStatic
    fun getPrefs(context: Context): SharedPreferences {
        // Every helper reads and writes this single store named TTSDK_XML, so all keys used with
        // it share one namespace.
        return PrefsProvider.getSharedPreferences(context, "TTSDK_XML", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getStringPref(context: Context, key: String, defValue: String): String? {
        val prefs = getPrefs(context)
        return prefs.getString(key, defValue)
    }

    @JvmStatic
    fun putBooleanPref(context: Context, key: String, value: Boolean) {
        // commit() writes to disk on the calling thread before returning, and its success result
        // is ignored here.
        getPrefs(context).edit().putBoolean(key, value).commit()
    }

    @JvmStatic
    fun putStringPref(context: Context, key: String, value: String) {
        getPrefs(context).edit().putString(key, value).commit()
    }
}
