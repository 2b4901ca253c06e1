/*
 * Carries wrinkle counts for the forehead and each under-eye region.
 */
package com.elrovik.face.data.mode.response

import java.io.Serializable

data class WrinkleCount(
    val forehead_count: Int,
    val left_undereye_count: Int,
    val right_undereye_count: Int,
) : Serializable
