/*
 * Pairs a float sensitivity area with an integer sensitivity intensity.
 */
package com.elrovik.face.data.mode.response

import java.io.Serializable

data class Sensitivity(
    val sensitivity_area: Float,
    val sensitivity_intensity: Int
) : Serializable
