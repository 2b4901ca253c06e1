/*
 * Returns the pet list that PetApi.loadPets gives for argument 4.
 */
package com.elrovik.face.ui.result

import com.elrovik.face.data.db.Pet
import com.elrovik.face.data.pet.PetApi

private suspend fun loadPets4(): List<Pet> {
    return PetApi.loadPets(4)
}
