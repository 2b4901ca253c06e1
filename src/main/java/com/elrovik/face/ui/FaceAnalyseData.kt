package com.elrovik.face.ui

/**
 * Dress and hairstyle guide data of a face analysis.
 */
data class FaceAnalyseData(
    val dressGuideData: List<DressGuideData>,
    val hairstyleGuideData: List<HairstyleGuideData>,
)
