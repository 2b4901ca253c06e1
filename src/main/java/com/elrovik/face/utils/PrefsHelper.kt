package com.elrovik.face.utils

import android.content.Context
import android.content.SharedPreferences

/** String values in a preference file of their own (TFProxy keeps one per config request). */
class PrefsHelper private constructor(private val prefs: SharedPreferences) {
    fun getString(key: String): String? = prefs.getString(key, null)

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    companion object {
        fun of(context: Context, name: String) = PrefsHelper(context.getSharedPreferences(name, Context.MODE_PRIVATE))
    }
}
