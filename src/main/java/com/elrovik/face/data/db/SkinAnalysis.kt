/*
 * Room entity for skin_analysis, with one row per image path. Each row holds file_md, nullable
 * scores, a lead value and two JSON payloads stored as BLOB byte arrays. A data class compares
 * ByteArray fields by reference, so equals and hashCode are written to compare array contents.
 */
package com.elrovik.face.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 肌肤分析数据表,根据图片的md值还有一个skin_score
 * 记录该次操作是否进行过分析
 */
@Entity(tableName = "skin_analysis")
data class SkinAnalysis(
    @PrimaryKey
    @ColumnInfo(name = "img_path")
    var imgPath: String,
    @ColumnInfo(name = "file_md")
    var fileMd: String,
    @ColumnInfo(name = "skin_score")
    var skinScore: Int?,
    @ColumnInfo(name = "potential_score")
    var potentialScore: Int?,
    @ColumnInfo(name = "lead")
    var lead: Float?,
    @ColumnInfo(name = "base_json", typeAffinity = ColumnInfo.BLOB)
    var baseJson: ByteArray?,
    @ColumnInfo(name = "pro_json", typeAffinity = ColumnInfo.BLOB)
    var proJson: ByteArray?,
) {
    // Byte arrays are compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so null or any other type is unequal.
        if (javaClass != other?.javaClass) return false

        other as SkinAnalysis

        if (imgPath != other.imgPath) return false
        if (fileMd != other.fileMd) return false
        if (skinScore != other.skinScore) return false
        if (potentialScore != other.potentialScore) return false
        if (lead != other.lead) return false
        // A null array equals only another null array. Otherwise both arrays must hold the same
        // bytes in the same order.
        if (baseJson != null) {
            if (other.baseJson == null) return false
            if (!baseJson.contentEquals(other.baseJson)) return false
        } else if (other.baseJson != null) return false
        if (proJson != null) {
            if (other.proJson == null) return false
            if (!proJson.contentEquals(other.proJson)) return false
        } else if (other.proJson != null) return false

        return true
    }

    /**
     * Uses the same fields as equals, so any new field must be added to both. A null score or lead
     * adds 0, just like a score of 0, which is only a hash collision.
     */
    override fun hashCode(): Int {
        var result = imgPath.hashCode()
        result = 31 * result + fileMd.hashCode()
        result = 31 * result + (skinScore ?: 0)
        result = 31 * result + (potentialScore ?: 0)
        result = 31 * result + (lead?.hashCode() ?: 0)
        result = 31 * result + (baseJson?.contentHashCode() ?: 0)
        result = 31 * result + (proJson?.contentHashCode() ?: 0)
        return result
    }
}
