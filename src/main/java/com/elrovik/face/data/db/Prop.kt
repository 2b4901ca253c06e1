/*
 * Room entity for the prop table: each row links an item to a pet_id, with its status, type, a
 * get_way text and an exp amount.
 */
package com.elrovik.face.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "prop")
data class Prop (
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "pet_id")
    var petId: Long = 0,
    @ColumnInfo(name = "status")
    val status: Int,
    @ColumnInfo(name = "type")
    val type: Int,
    @ColumnInfo(name = "get_way")
    val get_way: String,
    @ColumnInfo(name = "exp")
    val exp: Int,
){
    companion object
}
