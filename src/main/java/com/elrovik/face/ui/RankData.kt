/*
 * Holds one ranking entry parsed by Gson from the JSON keys named in each SerializedName.
 * Serializable lets it travel through Java serialization.
 */
package com.elrovik.face.ui

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. likeNum and
 * userIsLike are the only var properties, so they can change after parsing.
 */
data class RankData(
    @SerializedName("id")
    val id: Long = 0,

    @SerializedName("uid")
    val uid: Long = 0,

    @SerializedName("user_head_photo")
    val portraitUrl: String = "",

    @SerializedName("user_name")
    val userName: String = "",

    @SerializedName("content_type")
    val contentType: Int = 0,

    @SerializedName("media_url")
    val mediaUrl: String = "",

    @SerializedName("like_num")
    var likeNum: Int = 0,

    @SerializedName("user_is_like")
    var userIsLike: Boolean = false,

    @SerializedName("text1")
    val text1: String = "",

    @SerializedName("cover_img")
    val coverUrl: String = "",

    @SerializedName("thumbnail_img")
    val thumbnailUrl: String = "",
) : Serializable
