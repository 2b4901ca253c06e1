/*
 * Room maps this class to the hairstyle_guide table, linking a source image path and a hairstyle
 * id to a result image path, with order, free, fit and task columns.
 */
package com.elrovik.face.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The key on image path plus hairstyle id keeps one result row per pair.
 */
@Entity(
    tableName = "hairstyle_guide",
    primaryKeys = ["img_path", "hairstyle_id"]
)
data class HairstyleGuide(
    @ColumnInfo(name = "img_path")
    val imgPath: String,
    @ColumnInfo(name = "hairstyle_id")
    val hairstyleId: String,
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
