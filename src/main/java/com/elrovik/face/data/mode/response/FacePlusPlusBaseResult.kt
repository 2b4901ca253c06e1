/*
 * Models one skin-analysis result as seventeen non-null ValueConfidence readings, one per facial
 * area or feature.
 */
package com.elrovik.face.data.mode.response

import java.io.Serializable

data class FacePlusPlusBaseResult(
    val left_eyelids: ValueConfidence,
    val right_eyelids: ValueConfidence,
    val eye_pouch: ValueConfidence,
    val dark_circle: ValueConfidence,
    val forehead_wrinkle: ValueConfidence,
    val crows_feet: ValueConfidence,
    val eye_finelines: ValueConfidence,
    val glabella_wrinkle: ValueConfidence,
    val nasolabial_fold: ValueConfidence,
    val pores_forehead: ValueConfidence,
    val pores_left_cheek: ValueConfidence,
    val pores_right_cheek: ValueConfidence,
    val pores_jaw: ValueConfidence,
    val blackhead: ValueConfidence,
    val acne: ValueConfidence,
    val mole: ValueConfidence,
    val skin_spot: ValueConfidence
) : Serializable {
}
