/*
 * Describes one media item from the server, with Gson-mapped ids, URLs, author, like count and
 * unlock type.
 */
package com.elrovik.face.data.mode.response

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

data class Material(
    @c("id") val id: Long = 1,
    @c("content_type") val contentType: Int = 1,
    @c("title") val title: String = "",
    @c("user_name") val userName: String = "",
    @c("media_url") val mediaUrl: String = "",
    @c("cover_img") val coverUrl: String = "",
    @c("user_is_like") var userIsLike: Boolean = false,

    @c("other_url") val otherUrl: String = "",
    @c("text1") val text1: String = "",

    @c("like_num") var likeNum: Int = 0,
    @c("unlock_type") var unlockType: Int = 0,
    @c("user_head_photo") val portraitUrl: String = "",
    @c("thumbnail_img") val thumbnailImg: String = "",

    var localTitle: String = ""
) : Serializable
