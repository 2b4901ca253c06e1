/*
 * Parameter record that pairs an image URL with a hairStyle code. The two Float strengths default
 * to 0.4 and 0.2 and are written under snake_case keys that match their property names.
 */
package com.elrovik.face.data.mode.param

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParamCrossDress( @SerializedName("image_url") val imgUrl: String,
                            @SerializedName("hair_style") val hairStyle: Int,
                            @SerializedName("async") val async: Int = 0,
                            @SerializedName("baseimg_strength") val baseimg_strength: Float = 0.4f,
                            @SerializedName("denoising_strength") val denoising_strength: Float = 0.2f
) :Serializable
