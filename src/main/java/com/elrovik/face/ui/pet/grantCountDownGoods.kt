/*
 * Asks PetApi to grant the "countdown" goods to the pet in this fragment's args, and reports the
 * result to ReceiveCountDownRewardCallback.
 */
package com.elrovik.face.ui.pet

import com.elrovik.face.data.pet.Goods
import com.elrovik.face.data.pet.PetApi

internal suspend fun PetFragment.grantCountDownGoods() {
    val goods = Goods("countdown", 0f, 10)
    PetApi.obtainGoods(args.petId, goods, ReceiveCountDownRewardCallback)
}
