/*
 * Room maps this class to the dress_guide table, linking a source image path and a dress id to a
 * result image path, with order, free, fit and task columns.
 */
package com.elrovik.face.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The key on image path plus dress id keeps one result row per pair.
 */
@Entity(
    tableName = "dress_guide",
    primaryKeys = ["img_path", "dress_id"]
)
data class DressGuide(
    @ColumnInfo(name = "img_path")
    val imgPath: String,
    @ColumnInfo(name = "dress_id")
    val dressId: String,
    @ColumnInfo(name = "result_img_path")
    val resultImgPath: String,
    @ColumnInfo(name = "order")
    val order: Int,
    @ColumnInfo(name = "is_free")
    val isFree: Int,
    @ColumnInfo(name = "fit")
    val fit: Int,
    @ColumnInfo(name = "task_id")
    val taskId: Long
) {
    companion object
}
