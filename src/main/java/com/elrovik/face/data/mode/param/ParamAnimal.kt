/*
 * Parameter record keyed by its SerializedName names. Only imgUrl must be given; the others
 * default to "video", async 0, useFaceFeat 1 and a null animalSpec.
 */
package com.elrovik.face.data.mode.param

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParamAnimal(
    @SerializedName("image_url") val imgUrl: String,
    @SerializedName("morphing_result_type") val resultType: String = "video",
    @SerializedName("async") val async: Int = 0,
    @SerializedName("use_face_feat") val useFaceFeat: Int = 1,
    @SerializedName("animal_spec") val animalSpec: Int? = null
) : Serializable
