/*
 * A callback that appends a response's non-null reward to the list it was given; null data is
 * skipped.
 */
package com.elrovik.face.data.pet

class LevelRewardCollector(
    private val rewards: MutableList<PetReward>
) : (PetApiRsp<GoldOwnOrSpendReward>) -> Unit {

    override fun invoke(it: PetApiRsp<GoldOwnOrSpendReward>) {
        it.data?.let {
            rewards.add(it)
        }
    }


}
