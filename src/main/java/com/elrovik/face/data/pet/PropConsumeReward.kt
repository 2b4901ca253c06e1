/*
 * A pet reward for consuming a count of one prop type, with its gold.
 */
package com.elrovik.face.data.pet

data class PropConsumeReward(
    override val petId: Long,
    private val rewardType: Int,
    val propType: Int,
    val propConsumeCount: Int,
    val rewardGold: Int
) : PetReward(petId, rewardType)
