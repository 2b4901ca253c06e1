/*
 * Receives a gold own-or-spend reward response and leaves it unused.
 */
package com.elrovik.face.data.pet

private object AdoptResultHandler : (PetApiRsp<GoldOwnOrSpendReward>) -> Unit {
    override fun invoke(it: PetApiRsp<GoldOwnOrSpendReward>) {}
}
