package com.elrovik.face.ui.pet

import com.elrovik.face.data.pet.Goods2
import com.elrovik.face.data.pet.PetApi

/**
 * Buys a fixed "countdown" Goods2 for this pet; the callback ignores the result.
 */
private suspend fun PetFragment.grantCountDownGoods() {
    val goods = Goods2("countdown", 0f, 10)
    PetApi.purchaseGoods(petArgs.petId, goods) { }
}
