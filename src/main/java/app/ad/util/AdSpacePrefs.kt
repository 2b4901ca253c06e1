/*
 * Reads and writes long values in the private SP_AD_SPACE preferences file, using the context held
 * by AdSdkManager.
 */
package app.ad.util

import ad.sdk.AdSdkManager
import android.content.Context

/**
 * SP_AD_SPACE 存储
 */
object AdSpacePrefs {

    @JvmStatic
    fun getLongPref(key: String, default: Long): Long {
        // When there is no context yet, the caller's default is returned.
        val ctx = AdSdkManager.getContext() ?: return default
        return ctx.getSharedPreferences("SP_AD_SPACE", Context.MODE_PRIVATE)?.getLong(key, default) ?: default
    }

    @JvmStatic
    fun putLongPref(key: String, value: Long) {
        // When there is no context, nothing is written. commit writes synchronously, and its
        // result is ignored.
        AdSdkManager.getContext()?.getSharedPreferences("SP_AD_SPACE", Context.MODE_PRIVATE)?.edit()?.putLong(key, value)?.commit()
    }
}
