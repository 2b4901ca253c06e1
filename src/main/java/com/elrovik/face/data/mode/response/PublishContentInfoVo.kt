/*
 * Holds one published content item together with its author's details, as read from JSON with
 * Gson. The JsonName alias of SerializedName maps each snake_case key onto the property of the
 * same name. The field target puts that annotation on the backing field, which is where Gson reads
 * it.
 */
package com.elrovik.face.data.mode.response

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Only user_head_photo is nullable. Serializable lets an instance be passed through Java
 * serialization.
 */
data class PublishContentInfoVo(
    @field:JsonName("id")
    val id: Long,
    @field:JsonName("uid")
    val uid: Long,
    @field:JsonName("user_head_photo")
    val user_head_photo: String?,
    @field:JsonName("user_name")
    val user_name: String,
    @field:JsonName("user_introduction")
    val user_introduction: String,
    @field:JsonName("content_type")
    val content_type: Int,
    @field:JsonName("content")
    val content: String,
    @field:JsonName("title")
    val title: String,
    @field:JsonName("media_url")
    val media_url: String,
    @field:JsonName("video_wide")
    val video_wide: String,
    @field:JsonName("video_high")
    val video_high: String,
    @field:JsonName("like_num")
    val like_num: Int,
    @field:JsonName("user_is_like")
    val user_is_like: Boolean,
    @field:JsonName("text1")
    val text1: String,
    @field:JsonName("cover_img")
    val cover_img: String
): Serializable
