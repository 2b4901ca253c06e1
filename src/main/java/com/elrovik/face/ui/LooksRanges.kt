package com.elrovik.face.ui

/** Three attribute types of a looks type, each with its drawn value. */
data class LooksRanges(
    val type1: Int, val value1: Int,
    val type2: Int, val value2: Int,
    val type3: Int, val value3: Int
)
