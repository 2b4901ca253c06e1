/*
 * Reads and writes typed values in the application's private "Config" SharedPreferences file,
 * reopening it by name on every call. Writes go through apply(), so later reads see them at once
 * while the disk write happens in the background. The Long accessors also log each key and value.
 */
package com.elrovik.face.utils

import android.content.Context

import com.elrovik.face.App

object SharedPrefsUtil {
    fun getBoolean2(key: String): Boolean {
        // A missing key reads as false.
        return getBooleanWithDefault(key, false)
    }

    /**
     * A key stored under another type makes the SharedPreferences getters throw
     * ClassCastException, so each key must keep a single type across these methods.
     */
    fun getBooleanWithDefault(key: String, defValue: Boolean): Boolean {
        val sharedPreferences = App.application.getSharedPreferences(
            "Config",
            Context.MODE_PRIVATE,
        )
        return sharedPreferences.getBoolean(key, defValue)
    }

    fun getInt2(key: String, defValue: Int): Int {
        val sharedPreferences = App.application.getSharedPreferences(
            "Config",
            Context.MODE_PRIVATE,
        )
        return sharedPreferences.getInt(key, defValue)
    }

    fun getLong2(key: String, defValue: Long): Long {
        val sharedPreferences = App.application.getSharedPreferences(
            "Config",
            Context.MODE_PRIVATE,
        )
        val value = sharedPreferences.getLong(key, defValue)
        // Every read is logged, including defValue when the key is absent.
        AppLog.logDebug("SPUtil", "getLong key = $key ; value = $value")
        return value
    }

    fun getString2(key: String): String? {
        val sharedPreferences = App.application.getSharedPreferences(
            "Config",
            Context.MODE_PRIVATE,
        )
        // Returns null, not an empty string, when the key is missing; getStringWithDefault returns
        // defValue instead.
        return sharedPreferences.getString(key, null)
    }

    fun getStringWithDefault(key: String, defValue: String): String? {
        val sharedPreferences = App.application.getSharedPreferences(
            "Config",
            Context.MODE_PRIVATE,
        )
        return sharedPreferences.getString(key, defValue)
    }

    fun putBoolean2(key: String, value: Boolean) {
        val sharedPreferences = App.application.getSharedPreferences(
            "Config",
            Context.MODE_PRIVATE,
        )
        val editor = sharedPreferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun putInt2(key: String, value: Int) {
        val sharedPreferences = App.application.getSharedPreferences(
            "Config",
            Context.MODE_PRIVATE,
        )
        val editor = sharedPreferences.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun putLong2(key: String, value: Long) {
        AppLog.logDebug("SPUtil", "putLong key = $key ; value = $value")
        val sharedPreferences = App.application.getSharedPreferences(
            "Config",
            Context.MODE_PRIVATE,
        )
        val editor = sharedPreferences.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    fun putString2(key: String, value: String) {
        val sharedPreferences = App.application.getSharedPreferences(
            "Config",
            Context.MODE_PRIVATE,
        )
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

}
