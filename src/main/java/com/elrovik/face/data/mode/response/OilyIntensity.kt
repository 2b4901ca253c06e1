/*
 * Groups five AreaIntensity values into one Serializable record: four face regions plus the full
 * face.
 */
package com.elrovik.face.data.mode.response

import java.io.Serializable

data class OilyIntensity(
    val t_zone: AreaIntensity,
    val left_cheek: AreaIntensity,
    val right_cheek: AreaIntensity,
    val chin_area: AreaIntensity,
    val full_face: AreaIntensity
) : Serializable
