/*
 * Room maps this class to the dress table, storing each dress's image URL, resource URL and price
 * for a pet.
 */
package com.elrovik.face.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key allows one row per dress and pet pair.
 */
@Entity(
    tableName = "dress",
    primaryKeys = ["dress_id", "pet_id"]
)
data class Dress(
    @ColumnInfo(name = "dress_id")
    val dressId: String,

    @ColumnInfo(name = "pet_id")
    var petId: Long = 0,

    @ColumnInfo(name = "img_url")
    var imgUrl: String,

    @ColumnInfo(name = "res_url")
    var resUrl: String,

    @ColumnInfo(name = "price")
    val price: Int,


) {
    companion object
}
