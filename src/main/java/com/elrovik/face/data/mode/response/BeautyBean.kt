/*
 * Holds two float beauty scores, one from each gender's viewpoint; both fields stay mutable after
 * parsing.
 */
package com.elrovik.face.data.mode.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BeautyBean(
    // 男性视角的美貌评分
    @SerializedName("male_score")
    var male_score: Float,
    // 女性视角的美貌评分
    @SerializedName("female_score")
    var female_score: Float,
) : Serializable
