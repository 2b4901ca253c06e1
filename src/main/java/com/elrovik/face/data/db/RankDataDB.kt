/*
 * Room entity for table rank. It holds the same post fields as the other tables, keyed by remoteId
 * and tagged with a remoteKey string. It is a plain class, not a data class, so two instances with
 * equal fields are still unequal and hash differently; only toString is written out by hand.
 */
package com.elrovik.face.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No field has a default, so every column value must be passed when a row is built.
 */
@Entity(tableName = "rank")
class RankDataDB(
    @ColumnInfo(name = "remote_key")
    val remoteKey: String,
    @PrimaryKey
    @ColumnInfo(name = "remote_id")
    val remoteId: Long,
    @ColumnInfo(name = "uid")
    val uid: Long,
    @ColumnInfo(name = "user_head_photo")
    val portraitUrl: String,
    @ColumnInfo(name = "user_name")
    val userName: String,
    @ColumnInfo(name = "content_type")
    val contentType: Int,
    @ColumnInfo(name = "media_url")
    val mediaUrl: String,
    @ColumnInfo(name = "like_num")
    var likeNum: Int,
    @ColumnInfo(name = "user_is_like")
    var userIsLike: Boolean,
    @ColumnInfo(name = "text1")
    val text1: String,
    @ColumnInfo(name = "cover_img")
    val coverUrl: String,
    @ColumnInfo(name = "thumbnail_img")
    val thumbnailUrl: String,
) {
    /**
     * Prints every field for logging. The primary key remoteId is printed under the label "id".
     */
    override fun toString(): String {
        // Built by hand, so any column added to the constructor must also be added here, or it
        // will not show up in the output.
        return "RankDataDB(remoteKey=" + remoteKey + ", id=" + remoteId + ", uid=" + uid + ", portraitUrl=" + portraitUrl +
                ", userName=" + userName + ", contentType=" + contentType + ", mediaUrl=" + mediaUrl +
                ", likeNum=" + likeNum + ", userIsLike=" + userIsLike + ", text1=" + text1 +
                ", coverUrl=" + coverUrl + ", thumbnailUrl=" + thumbnailUrl + ")"
    }
}
