package com.elrovik.face.data.db

/**
 * Today's count of VIP gold claims, kept as JSON in the signin row "ID_DAILY_VIP".
 */
data class DailyVip(var firstTimeMill: Long, var adCount: Int)
