/*
 * A pet reward that gives the gold granted for reaching a level.
 */
package com.elrovik.face.data.pet

data class LevelUpReward(
    override val petId: Long,
    private val rewardType: Int,
    val level: Int,
    val rewardGold: Int
) : PetReward(petId, rewardType)
