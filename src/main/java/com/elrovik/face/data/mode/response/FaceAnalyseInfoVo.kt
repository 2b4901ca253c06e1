/*
 * Top-level face analysis reply: the request and image ids, the time used, an error message, the
 * face count and the list of faces.
 */
package com.elrovik.face.data.mode.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only faces is nullable, so callers must handle a missing list even when face_num is set.
 */
data class FaceAnalyseInfoVo(
    @SerializedName("request_id")
    val request_id: String = "",
    @SerializedName("image_id")
    val image_id: String = "",
    @SerializedName("time_used")
    val time_used: Int,
    @SerializedName("error_message")
    val error_message: String = "",
    @SerializedName("face_num")
    val face_num: Int,
    @SerializedName("faces")
    val faces: List<FaceBean>? = null,
) : Serializable
