/*
 * Pairs a float area with an integer intensity as one value.
 */
package com.elrovik.face.data.mode.response

import java.io.Serializable

data class AreaIntensity(
    val area: Float,
    val intensity: Int,
) : Serializable
