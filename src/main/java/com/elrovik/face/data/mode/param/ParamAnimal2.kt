/*
 * Shorter parameter record that pairs an image URL with a required style code, with async
 * defaulting to 0.
 */
package com.elrovik.face.data.mode.param

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParamAnimal2(
    @SerializedName("image_url") val imgUrl: String,
    @SerializedName("style") val style: Int,
    @SerializedName("async") val async: Int = 0
) : Serializable
