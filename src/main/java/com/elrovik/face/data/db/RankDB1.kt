/*
 * Room entity for table rank_1. Each row holds one ranked post: the author's uid, name and
 * portrait URL, a content type with media, cover and thumbnail URLs, a like count, a user_is_like
 * flag and an insert time in milliseconds.
 */
package com.elrovik.face.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "rank_1")
data class RankDB1 (
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long = 0L,
    @ColumnInfo(name = "uid")
    val uid: Long = 0L,
    @ColumnInfo(name = "user_head_photo")
    val portraitUrl: String = "",
    @ColumnInfo(name = "user_name")
    val userName: String = "",
    @ColumnInfo(name = "content_type")
    val contentType: Int = 0,
    @ColumnInfo(name = "media_url")
    val mediaUrl: String = "",
    @ColumnInfo(name = "like_num")
    var likeNum: Int = 0,
    @ColumnInfo(name = "user_is_like")
    var userIsLike: Boolean = false,
    @ColumnInfo(name = "text1")
    val text1: String = "",
    @ColumnInfo(name = "cover_img")
    val coverUrl: String = "",
    @ColumnInfo(name = "thumbnail_img")
    val thumbnailUrl: String = "",
    @ColumnInfo(name = "insert_time_mill")
    val insertTime: Long = 0L,
)
