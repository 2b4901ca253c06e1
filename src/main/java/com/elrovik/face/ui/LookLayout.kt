package com.elrovik.face.ui

/** The looks type's three eye, nose, lip and face type numbers, in the order the result stores them. */
data class LookLayout(
    val eyeType: Int, val eyeType2: Int, val eyeType3: Int,
    val noseType: Int, val noseType2: Int, val noseType3: Int,
    val lipType: Int, val lipType2: Int, val lipType3: Int,
    val faceType: Int, val faceType2: Int, val faceType3: Int
)
