/*
 * Gson-mapped request carrying one image URL and a coeff string, with its numeric options
 * defaulted.
 */
package com.elrovik.face.data.mode.param

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Defaults are type 2, async 0 and output_media_type 2; coeff is sent as a string.
 */
data class ParamGender(@SerializedName("img1_url")
                       val imgUrl: String,
                       @SerializedName("coeff")
                       val coeff: String,
                       @SerializedName("type")
                       val type: Int = 2,
                       @SerializedName("async")
                       val async: Int = 0,
                       @SerializedName("output_media_type")
                       val outputMediaType: Int = 2) : Serializable
