/*
 * Holds a skin analysis result: image paths, detected rectangles and two scores; every field is
 * nullable and defaulted.
 */
package com.elrovik.face.ui

import com.elrovik.face.data.mode.response.Rectangle

data class MajorSkinAnalyseBean(
    val imgPath: String? = "",
    val resultImagePath: String? = "",
    val result: List<Rectangle>? = null,
    val skinScore: Int? = 0,
    val potentialScore: Int? = 0
)
