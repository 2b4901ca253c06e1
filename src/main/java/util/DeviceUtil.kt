package util

import android.content.Context
import com.sdk.zhbuy.internal.tools.AppUtils

/** Network state and the android id the app sets into the statistics SDK. */
object DeviceUtil {
    private const val PREFS = "statistic_sp"
    private const val KEY_ANDROID_ID = "key_android_id"

    fun isNetworkConnected(context: Context): Boolean = AppUtils.isNetworkConnected(context)

    fun getAndroidId(context: Context): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ANDROID_ID, "") ?: ""

    fun setAndroidId(context: Context, id: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_ANDROID_ID, id).apply()
    }
}
