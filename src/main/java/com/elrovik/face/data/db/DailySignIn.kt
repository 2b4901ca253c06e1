package com.elrovik.face.data.db

/**
 * One day of the 7-day sign-in: id 1..7; signType 0 unsigned, 1 signed, 2 signed doubled.
 */
data class DailySignIn(val id: Int, var signType: Int)
