package com.elrovik.face.data.db

/**
 * A pet's 7-day sign-in cycle, kept as JSON in the signin row "ID_DAILY_SIGN_IN_<petId>".
 */
data class SignIn7Day(var startTimeMill: Long, val list: List<DailySignIn>, var currentPosition: Int)
