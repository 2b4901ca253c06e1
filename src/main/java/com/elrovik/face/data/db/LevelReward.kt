/*
 * Room entity keyed on pet_id plus level, allowing one reward row per level for each pet; petId
 * and isCollect are mutable, the rest fixed.
 */
package com.elrovik.face.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * 宠物等级奖励记录表
 * 记录用户达到特定等级时是否已领取奖励
 */
@Entity(
    tableName = "level_reward",
    primaryKeys = ["pet_id", "level"]
)
data class LevelReward(
    @ColumnInfo(name = "pet_id")
    var petId: Long,

    @ColumnInfo(name = "level")
    val level: Int,  // 达到的等级

    @ColumnInfo(name = "reward_gold")
    val rewardGold: Int,  // 该等级的奖励金币数

    @ColumnInfo(name = "is_collect")
    var isCollect: Boolean  // 是否已领取奖励
)
