/*
 * A pet reward carrying a gold own-or-spend amount and the gold granted.
 */
package com.elrovik.face.data.pet

data class GoldOwnOrSpendReward(
    override val petId: Long,
    private val rewardType: Int,
    val goldOwnOrSpend: Int,
    val rewardGold: Int,
) : PetReward(petId, rewardType)
