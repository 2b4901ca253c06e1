/*
 * Gson model pairing a face token with optional attributes; the token defaults to empty and the
 * attributes to null.
 */
package com.elrovik.face.data.mode.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FaceBean(
    @SerializedName("face_token")
    val face_token: String = "",
    @SerializedName("attributes")
    val attributes: AttributeBean? = null
):Serializable
