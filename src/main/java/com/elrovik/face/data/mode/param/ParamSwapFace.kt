/*
 * Holds the parameters for a face-swap request on the video named by videoCode.
 */
package com.elrovik.face.data.mode.param

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Image URLs default to an empty list, face ids to null, and async to 0, sent as an Int.
 */
data class ParamSwapFace(
    @c("video_code") val videoCode: String,
    @c("img_url_list") val imgUrlList: List<String> = emptyList(),
    @c("face_id_list") val faceIdList: List<Int>? = null,
    @c("async") val async: Int = 0,
) : Serializable
