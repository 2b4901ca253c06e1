/*
 * Gathers the statistics SDK's helpers: a logging switch, Beijing-time formatting and parsing,
 * process lookup, alarm scheduling, gzip and URL encoding. log, debug and info print only after
 * setDebug(true), while error always logs.
 */
package util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.util.Log
import com.sdk.statistic.StatisticsManager
import com.sdk.zhbuy.internal.tools.AppUtils
import java.io.ByteArrayOutputStream
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.zip.GZIPOutputStream

/** Log, time and transport helpers of the statistics SDK. */
object LogUtil {
    private const val TAG = "StatisticsSDK_1.28"
    /**
     * Starts false, so debug and info print nothing until setDebug(true) is called.
     */
    private var debug = false

    fun setDebug(enabled: Boolean) { debug = enabled }
    fun isLogEnabled() = debug

    fun log(msg: String?) { if (debug) Log.d(TAG, msg ?: "null") }
    fun debug(msg: String?) = log(msg)
    fun info(tag: String, msg: String) { if (debug) Log.i(tag, msg) }
    fun error(e: Throwable) { Log.e(TAG, e.message, e) }

    /** Client times are written and read in Beijing time, "yyyy-MM-dd HH:mm:ss". */
    private fun timeFormat() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
        // Fixed at UTC+8 whatever the device zone is; each call builds its own formatter, so no
        // SimpleDateFormat instance is shared between threads.
        timeZone = TimeZone.getTimeZone("GMT+08:00")
    }

    fun getBeiJinTime(): String = timeFormat().format(Date())

    /**
     * Text that does not match the pattern returns 0 instead of throwing.
     */
    fun parseTime(time: String): Long = try { timeFormat().parse(time)?.time ?: 0L } catch (e: Exception) { 0L }

    fun getCurProcessName(context: Context): String? = AppUtils.getCurrProcessName(context)

    fun setAlarm(alarmManager: AlarmManager, type: Int, time: Long, intent: PendingIntent?) {
        // A null PendingIntent schedules nothing.
        if (intent != null) alarmManager.set(type, time, intent)
    }

    fun gzip(data: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        // Closing the gzip stream through use writes its trailer, so the bytes must be read only
        // after the block ends, or the output is truncated.
        GZIPOutputStream(out).use { it.write(data) }
        return out.toByteArray()
    }

    /**
     * Uses form encoding, so spaces become '+' rather than %20.
     */
    fun encodeSegment(value: String): String = URLEncoder.encode(value, "UTF-8")

    /** The last path segment of the upload address: the data version of the records. */
    fun segmentValue(): String = StatisticsManager.getDataVersion()
}
