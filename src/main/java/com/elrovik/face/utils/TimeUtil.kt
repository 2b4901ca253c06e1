/*
 * Compares timestamps by local calendar day and by 24-hour windows, and formats times for display.
 * It also reads the first-launch time stored under FIRST_LAUNCH_TIME in SharedPrefsUtil, where an
 * absent value (0) counts as both within the first day and today.
 */
package com.elrovik.face.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.Locale
import java.util.concurrent.TimeUnit

object TimeUtil {

    /** 计算两个时间戳相差的自然日数（跨年亦可），例如 diff == 0 为同一天，diff == 1 为次日。*/
    fun getDayDifference(timestamp1: Long, timestamp2: Long): Int {
        // Counts local calendar days between the two instants, across year boundaries too.
        val day1 = (timestamp1 + TimeZone.getDefault().getOffset(timestamp1)) / 86_400_000L
        // Adding the zone offset before dividing aligns days to local midnight. At UTC+8, 23:00
        // and 01:00 the next morning give days n and n+1, a difference of 1.
        val day2 = (timestamp2 + TimeZone.getDefault().getOffset(timestamp2)) / 86_400_000L
        return (day2 - day1).toInt()
    }

    fun formatDateTime(timeMillis: Long): String {
        // Builds a new SimpleDateFormat per call, because instances are not thread-safe.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        return dateFormat.format(Date(timeMillis))
    }

    /** 是否在首次启动后的24小时内（未记录首次启动时间时返回true） */
    fun isWithinFirstDay(): Boolean {
        val firstLaunchTime = SharedPrefsUtil.getLong2("FIRST_LAUNCH_TIME", 0L)
        if (firstLaunchTime == 0L) {
            return true
        }
        val delta = System.currentTimeMillis() - firstLaunchTime
        // The bound is inclusive, so exactly 86,400,000 ms after first launch still counts.
        return delta <= TimeUnit.HOURS.toMillis(24)
    }

    fun isDisabledFlag(): Boolean = false

    fun isFirstLaunchToday(): Boolean {
        val firstLaunchTime = SharedPrefsUtil.getLong2("FIRST_LAUNCH_TIME", 0L)
        if (firstLaunchTime == 0L) {
            return true
        }

        val now = System.currentTimeMillis()
        return isSameDay(now, firstLaunchTime)
    }

    fun isSameDay(timeMillis1: Long, timeMillis2: Long): Boolean {
        // Formats both instants in the default time zone and compares the yyyyMMdd strings.
        val dateFormat = SimpleDateFormat("yyyyMMdd")
        return dateFormat.format(Date(timeMillis1)) == dateFormat.format(Date(timeMillis2))
    }
    var adSubLimitTimeMillis = 1724828400000L
    fun isBeforeAdSubLimit(): Boolean {
        AppLog.logDebug("TimeUtil", "BuildConfig.CHANNEL = 232 ; AD_SUB_LIMIT_TIME_MILL = ${adSubLimitTimeMillis}")
        // adSubLimitTimeMillis is a var, so changing it at runtime moves this cut-off.
        return System.currentTimeMillis() < adSubLimitTimeMillis
    }
}
