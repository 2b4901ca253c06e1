/*
 * Room entity storing sign-in content as a raw JSON string in content, keyed by the string
 * signin_id.
 */
package com.elrovik.face.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "signin")
data class SignIn(
    @ColumnInfo(name = "signin_id")
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "content")
    var jsonString: String,
    ) {
    companion object
}
