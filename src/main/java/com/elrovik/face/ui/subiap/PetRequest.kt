/*
 * Loads a pet by id through PetApi and returns it.
 */
package com.elrovik.face.ui.subiap

import com.elrovik.face.data.db.Pet
import com.elrovik.face.data.pet.PetApi

internal suspend fun BaseSubIapViewModel.fetchPet(petId: Long): Pet {
    return PetApi.fetchPet(petId)
}
