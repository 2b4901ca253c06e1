/*
 * Holds one nullable string per analysis map, each defaulting to empty when not supplied.
 */
package com.elrovik.face.data.mode.response

import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor for this
 * class.
 */
data class FaceMap(
    val brown_area: String? = "",
    val red_area: String? = "",
    val roi_outline_map: String? = "",
    val rough_area: String? = "",
    val texture_enhanced_blackheads: String? = "",
    val texture_enhanced_bw: String? = "",
    val texture_enhanced_lines: String? = "",
    val texture_enhanced_oily_area: String? = "",
    val texture_enhanced_pores: String? = "",
    val water_area: String? = ""
) : Serializable
