/*
 * Room entity for remote_key: one row per key string, primary key, with its insert_time value.
 */
package com.elrovik.face.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "remote_key")
data class RemoteKey (
    @ColumnInfo(name="key")
    @PrimaryKey
    var key: String,
    @ColumnInfo(name = "insert_time")
    var insertTime: Long)
