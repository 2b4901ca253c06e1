/*
 * Defines the Room table row for one analysed image. Each row is keyed by the image path and holds
 * upload metadata (time, key, URL) and integer feature codes. It also has three type/value pairs
 * for each of eye, nose, lip, face and attribute, plus nullable scores. FaceDao writes the whole
 * row on insert and later changes only the upload or score columns in place.
 */
package com.elrovik.face.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because img_path is the primary key, a second insert for the same path replaces the row under
 * the DAO's REPLACE strategy, so each path has at most one row. Only the seven score fields are
 * nullable, so every other column is NOT NULL and must be given at construction. file_md has no
 * unique index, so several rows can share one value.
 */
@Entity(tableName = "analyse_result")
data class AnalyseResult(
    @PrimaryKey @ColumnInfo(name = "img_path") val imgPath: String,
    @ColumnInfo(name = "oss_insert_time") val ossInsertTime: Long,
    @ColumnInfo(name = "oss_img_key") val ossImgKey: String,
    @ColumnInfo(name = "oss_img_url") val ossImgUrl: String,
    @ColumnInfo(name = "gender") val gender: Int,
    @ColumnInfo(name = "eye") val eye: Int,
    @ColumnInfo(name = "nose") val nose: Int,
    @ColumnInfo(name = "lip") val lip: Int,
    @ColumnInfo(name = "face") val face: Int,
    @ColumnInfo(name = "insert_time_mill") val insertTimeMill: Long,
    @ColumnInfo(name = "looks_type") val looksType: Int,
    @ColumnInfo(name = "eye_looks_type_1") val eyeLooksType1: Int,
    @ColumnInfo(name = "eye_looks_type_value_1") val eyeLooksTypeValue1: Int,
    @ColumnInfo(name = "eye_looks_type_2") val eyeLooksType2: Int,
    @ColumnInfo(name = "eye_looks_type_value_2") val eyeLooksTypeValue2: Int,
    @ColumnInfo(name = "eye_looks_type_3") val eyeLooksType3: Int,
    @ColumnInfo(name = "eye_looks_type_value_3") val eyeLooksTypeValue3: Int,
    @ColumnInfo(name = "nose_looks_type_1") val noseLooksType1: Int,
    @ColumnInfo(name = "nose_looks_type_value_1") val noseLooksTypeValue1: Int,
    @ColumnInfo(name = "nose_looks_type_2") val noseLooksType2: Int,
    @ColumnInfo(name = "nose_looks_type_value_2") val noseLooksTypeValue2: Int,
    @ColumnInfo(name = "nose_looks_type_3") val noseLooksType3: Int,
    @ColumnInfo(name = "nose_looks_type_value_3") val noseLooksTypeValue3: Int,
    @ColumnInfo(name = "lip_looks_type_1") val lipLooksType1: Int,
    @ColumnInfo(name = "lip_looks_type_value_1") val lipLooksTypeValue1: Int,
    @ColumnInfo(name = "lip_looks_type_2") val lipLooksType2: Int,
    @ColumnInfo(name = "lip_looks_type_value_2") val lipLooksTypeValue2: Int,
    @ColumnInfo(name = "lip_looks_type_3") val lipLooksType3: Int,
    @ColumnInfo(name = "lip_looks_type_value_3") val lipLooksTypeValue3: Int,
    @ColumnInfo(name = "face_looks_type_1") val faceLooksType1: Int,
    @ColumnInfo(name = "face_looks_type_value_1") val faceLooksTypeValue1: Int,
    @ColumnInfo(name = "face_looks_type_2") val faceLooksType2: Int,
    @ColumnInfo(name = "face_looks_type_value_2") val faceLooksTypeValue2: Int,
    @ColumnInfo(name = "face_looks_type_3") val faceLooksType3: Int,
    @ColumnInfo(name = "face_looks_type_value_3") val faceLooksTypeValue3: Int,
    @ColumnInfo(name = "attribute_type_1") val attributeType1: Int,
    @ColumnInfo(name = "attribute_type_value_1") val attributeTypeValue1: Int,
    @ColumnInfo(name = "attribute_type_2") val attributeType2: Int,
    @ColumnInfo(name = "attribute_type_value_2") val attributeTypeValue2: Int,
    @ColumnInfo(name = "attribute_type_3") val attributeType3: Int,
    @ColumnInfo(name = "attribute_type_value_3") val attributeTypeValue3: Int,
    @ColumnInfo(name = "composite_score") val compositeScore: Int?,
    @ColumnInfo(name = "lead") val lead: Float?,
    @ColumnInfo(name = "face_score") val faceScore: Int?,
    @ColumnInfo(name = "potential_score") val potentialScore: Int?,
    @ColumnInfo(name = "skin_score") val skinScore: Int?,
    @ColumnInfo(name = "female_score") val femaleScore: Float?,
    @ColumnInfo(name = "male_score") val maleScore: Float?,
    @ColumnInfo(name = "file_md") val fileMd: String
) {

    // The companion declares no members, so anything reached through AnalyseResult.Companion has
    // to be added as an extension.
    companion object

}
