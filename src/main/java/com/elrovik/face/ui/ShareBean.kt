/*
 * Gson fills these nullable fields from the JSON keys id, media_url and text1, the last nesting a
 * ShareDetailBean object.
 */
package com.elrovik.face.ui

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShareBean(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("media_url")
    val media_url: String? = null,
    @SerializedName("text1")
    val text1: ShareDetailBean? = null
) : Serializable
