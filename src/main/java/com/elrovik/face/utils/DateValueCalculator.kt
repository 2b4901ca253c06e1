/*
 * Maps a date to a number that grows with the days elapsed since a fixed base in epoch seconds.
 */
package com.elrovik.face.utils

import java.util.Date
import kotlin.math.exp

object DateValueCalculator {
    private const val BASE_DATE = 1694016000L

    // 按 BASE_DATE 起经过的天数累加，每日增量随时间指数衰减
    fun calculateDateValue(date: Date): Int {
        var timestamp = date.time.div(1000)
        val elapsed = maxOf(0L, timestamp - BASE_DATE).toDouble()

        val baseValue = 800.0
        val damping = 2592000.0
        val exponential = exp(-elapsed / damping)

        // At the base this is 1000 + 0 + 5123 = 6123. One day later, exp(-1/30) ≈ 0.967 gives 6123
        // + 993 = 7116.
        return (1000 + (elapsed / 86400) * (baseValue + 200 * exponential) + 5123).toInt()
    }
}
