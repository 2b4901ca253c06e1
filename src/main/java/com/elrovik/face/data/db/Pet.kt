/*
 * Stores one pet as a row of the pet table: its type, adoption time, gold, experience, level,
 * name, dress and medal value. PetDao inserts, updates and observes these rows, and equality,
 * hashing and text output cover all nine columns.
 */
package com.elrovik.face.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pet")
class Pet(
    //主键
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0,

    //类型
    @ColumnInfo(name = "type")
    val type: Int,

    @ColumnInfo(name = "adopt_time_mill")
    val adoptTimeMill: Long,

    @ColumnInfo(name = "gold")
    var gold: Int = 0,

    @ColumnInfo(name = "exp")
    var exp: Int = 0,

    //等级
    @ColumnInfo(name = "level")
    var level: Int = 1,

    //宠物名字
    @ColumnInfo(name = "name")
    val name: String = "",

    //宠物装扮
    @ColumnInfo(name = "dress_id")
    val dressId: String = "",

    @ColumnInfo(name = "medal")
    var medal: Int = 0,
) {

    /**
     * Compares the fields in declaration order and returns false at the first difference. hashCode
     * folds the same nine fields, so equal pets always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Pet) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (adoptTimeMill != other.adoptTimeMill) return false
        if (gold != other.gold) return false
        if (exp != other.exp) return false
        if (level != other.level) return false
        if (name != other.name) return false
        if (dressId != other.dressId) return false
        return medal == other.medal
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + adoptTimeMill.hashCode()
        result = 31 * result + gold.hashCode()
        result = 31 * result + exp.hashCode()
        result = 31 * result + level.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + dressId.hashCode()
        result = 31 * result + medal.hashCode()
        return result
    }

    override fun toString(): String {
        return "Pet(id=$id, type=$type, adopt_time_mill=$adoptTimeMill, gold=$gold, exp=$exp, level=$level, name=$name, dressId=$dressId, medal=$medal)"
    }
}
