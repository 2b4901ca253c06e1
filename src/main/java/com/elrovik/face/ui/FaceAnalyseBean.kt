/*
 * Face analysis result: a head image string, three int images with name and score strings, a
 * message and two int scores, all defaulting to empty or zero.
 */
package com.elrovik.face.ui

data class FaceAnalyseBean(
    val imgHead: String = "",
    val image1: Int = 0,
    val image2: Int = 0,
    val image3: Int = 0,
    val name1: String = "",
    val score1: String = "",
    val name2: String = "",
    val score2: String = "",
    val name3: String = "",
    val score3: String = "",
    val message: String = "",
    val skinScore: Int = 0,
    val potentialScore: Int = 0,
)
