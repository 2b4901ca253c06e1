/*
 * Gson request body for a like on material, with every value a string and countryCode defaulting
 * to en.
 */
package com.elrovik.face.data.mode.param

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParamLikeMaterial(
    @SerializedName("cid") val cid: String,
    @SerializedName("phone_id") val phoneId: String,
    @SerializedName("like_enum") val likeEnum: String,
    @SerializedName("country_code") val countryCode: String = "en",
): Serializable
