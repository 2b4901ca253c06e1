/*
 * Groups the gender and beauty results, each null when the reply omits that key.
 */
package com.elrovik.face.data.mode.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AttributeBean(
    // 性别
    @SerializedName("gender")
    val gender: GenderBean? = null,
    // 美貌分数
    @SerializedName("beauty")
    val beauty: BeautyBean? = null,
) : Serializable
