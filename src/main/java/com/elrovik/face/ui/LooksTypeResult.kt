/*
 * Holds one face-analysis result as an immutable value: an image path, type and gender codes,
 * image resource ids, paired label and value texts for the eye, nose, lip and face features, three
 * named attributes with integer values, and several scores.
 */
package com.elrovik.face.ui

import java.io.Serializable

/**
 * Each feature label is followed by its value text, and each attribute name by its Int value.
 * Serializable works here because every field is a String, Int or Float. The data class derives
 * equals, hashCode and copy from all constructor fields.
 */
data class LooksTypeResult(
    val imgPath: String,
    val looksType: Int,
    val gender: Int,
    val looksTypeImgResId: Int,
    val looksTypeText: String,
    val looksTypeTextDes: String,
    val looksEye1TypeImgResId: Int,
    val looksEye2TypeImgResId: Int,
    val looksEye3TypeImgResId: Int,

    val looksTypeEye1: String,
    val looksTypeEye1Value: String,

    val looksTypeEye2: String,
    val looksTypeEye2Value: String,

    val looksTypeEye3: String,
    val looksTypeEye3Value: String,

    val looksTypeNose1: String,
    val looksTypeNose1Value: String,

    val looksTypeNose2: String,
    val looksTypeNose2Value: String,

    val looksTypeNose3: String,
    val looksTypeNose3Value: String,

    val looksTypeLip1: String,
    val looksTypeLip1Value: String,

    val looksTypeLip2: String,
    val looksTypeLip2Value: String,

    val looksTypeLip3: String,
    val looksTypeLip3Value: String,

    val looksTypeFace1: String,
    val looksTypeFace1Value: String,

    val looksTypeFace2: String,
    val looksTypeFace2Value: String,

    val looksTypeFace3: String,
    val looksTypeFace3Value: String,

    val attribute1: String,
    val attributeValue1: Int,
    val attribute2: String,
    val attributeValue2: Int,
    val attribute3: String,
    val attributeValue3: Int,
    val compositeScore: Int,
    val lead: Float,
    val faceScore: Int,
    val potentialScore: Int,
    val skinScore: Int,
    val femaleScore: Float,
    val maleScore: Float

) : Serializable
