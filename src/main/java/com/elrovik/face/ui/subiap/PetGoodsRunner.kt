/*
 * Subscribes the given pet to a fixed "subscribe" goods entry priced at zero, ignoring the
 * completion callback.
 */
package com.elrovik.face.ui.subiap

import com.elrovik.face.data.db.Pet
import com.elrovik.face.data.pet.Goods2
import com.elrovik.face.data.pet.PetApi

internal suspend fun BaseSubIapViewModel.subscribePetGoods(pet: Pet) {
    PetApi.subscribePetGoods(
        pet.id,
        Goods2(
            id = "subscribe", price = 0f, 0
        )
    ) { }
}
