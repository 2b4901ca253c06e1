package com.elrovik.face.data.mode.response

import java.io.Serializable

/**
 * FacePlusPlusProResult
 *
 * Represents a skin analysis result: facial skin conditions such as wrinkles, spots, pores, acne, oil levels, and more,
 * along with confidence scores and severity levels.
 *
 * Each field represents a specific detected condition with associated confidence levels and/or count.
 */

data class FacePlusPlusProResult(
    val eye_pouch: ValueConfidence,
    val eye_pouch_severity: ValueConfidence?,
    val dark_circle: ValueConfidence,
    val dark_circle_severity: ValueConfidence?,
    val forehead_wrinkle: ValueConfidence,
    val crows_feet: ValueConfidence,
    val eye_finelines: ValueConfidence,
    val glabella_wrinkle: ValueConfidence,
    val nasolabial_fold: ValueConfidence,
    val fine_line: WrinkleCount,
    val wrinkle_count: WrinkleCount,
    val pores_forehead: ValueConfidence,
    val pores_left_cheek: ValueConfidence,
    val pores_right_cheek: ValueConfidence,
    val pores_jaw: ValueConfidence,
    val enlarged_pore_count: EnlargedPoreCount,
    val blackhead: ValueConfidence,
    val blackhead_count: Int,
    val brown_spot: Rectangles,
    val mole: Rectangles,
    val acne: Rectangles,
    val acne_pustule: Rectangles,
    val acne_nodule: Rectangles,
    val closed_comedones: Rectangles,
    val skin_age: ValueConfidence,
    val skin_type: SkinType,
    val oily_intensity: OilyIntensity,
    val sensitivity: Sensitivity,
    val melanin: Melanin,
    val skintone: ValueConfidence,
    val face_maps: FaceMap? = null,
) : Serializable
