package app.ad.util

import android.content.Context

/**
 * App label for the SDK inits, and the count of ad clicks the load interceptor reads
 * (kept in the SP_AD_SPACE store).
 */
object AdUtils {
    private const val KEY_AD_CLICK_COUNT = "ad_click_count"

    fun getAppName(context: Context, packageName: String?): String {
        val pm = context.packageManager
        return try {
            pm.getApplicationInfo(packageName ?: context.packageName, 0).loadLabel(pm).toString()
        } catch (e: Exception) {
            ""
        }
    }

    fun resetAdClickCount() = AdSpacePrefs.putLongPref(KEY_AD_CLICK_COUNT, 0)

    fun getAdClickCount(): Int = AdSpacePrefs.getLongPref(KEY_AD_CLICK_COUNT, 0).toInt()

    /** One more ad click. */
    fun refresh() = AdSpacePrefs.putLongPref(KEY_AD_CLICK_COUNT, AdSpacePrefs.getLongPref(KEY_AD_CLICK_COUNT, 0) + 1)
}
