/*
 * A pet reward that records the pet's level and its exp.
 */
package com.elrovik.face.data.pet

data class LevelUp(
    override val petId: Long,
    private val rewardType: Int,
    val level: Int,
    val exp: Int
) : PetReward(petId, rewardType)
