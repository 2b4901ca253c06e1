package com.elrovik.face.data.db

/**
 * Today's count of reward ads, kept as JSON in the signin row "ID_DAILY_AD".
 */
data class DailyAd(var firstTimeMill: Long, var adCount: Int)
