package com.elrovik.face.ui

/** 100 split into three parts, s1 >= s2 >= s3. */
data class ScoreSplit(val s1: Int, val s2: Int, val s3: Int)
