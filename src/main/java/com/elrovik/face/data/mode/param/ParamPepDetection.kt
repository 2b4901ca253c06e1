/*
 * Gson request body naming an image URL for detection, with async defaulting to 0.
 */
package com.elrovik.face.data.mode.param

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParamPepDetection(
    @SerializedName("image_url") val imgUrl: String,
    @SerializedName("async") val async: Int = 0
): Serializable
