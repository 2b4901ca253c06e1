/*
 * Gson request body for publishing content; only text1, contentType, mediaUrl and cover_img have
 * no defaults.
 */
package com.elrovik.face.data.mode.param

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParamPublish(
    @SerializedName("uid") val cid: String = "1263",
    @SerializedName("content") val content: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("text1") val text1: String,
    @SerializedName("hot_ratio") val hot_ratio: Long = 1000L,
    @SerializedName("content_type") val contentType: String,
    @SerializedName("media_url") val mediaUrl: String,
    @SerializedName("cover_img") val cover_img: String

): Serializable
