package com.elrovik.face.data.db

/**
 * A pet's current countdown (length and start), kept as JSON in "ID_DAILY_COUNT_DOWN_<petId>".
 */
data class DailyCountDown(val countDownTimeMill: Long, val startTimeMill: Long)
