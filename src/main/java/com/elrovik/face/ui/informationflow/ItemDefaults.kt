/*
 * Shared spacing and color constants, initialized once when this file's class first loads.
 */
package com.elrovik.face.ui.informationflow

import android.graphics.Color
import com.elrovik.face.utils.AppUtil

val defaultSpacing = AppUtil.dpToPx(16)
val smallSpacing = AppUtil.dpToPxInt(4f)
/**
 * The alpha byte is zero, so the color is fully transparent.
 */
val transparentColor = Color.parseColor("#00000000")
