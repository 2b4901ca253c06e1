/*
 * Pairs a face effect with the drawable that previews it, plus selection.
 */
package com.elrovik.face.ui.result.vm

import androidx.annotation.DrawableRes
import com.elrovik.face.ui.FaceEffect

data class ConfigResultEffect(
    val effect: FaceEffect,
    @DrawableRes
    val res: Int,
    val isSelect: Boolean = false,
)
