/*
 * Pairs an image URL with its effect; the defaults give an empty result.
 */
package com.elrovik.face.ui.result.vm

import com.elrovik.face.ui.FaceEffect

data class Result(
    val url: String = "",
    val effect: FaceEffect = FaceEffect.Empty,
)
