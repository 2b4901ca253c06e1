package com.elrovik.face.ui.camera

import com.elrovik.face.data.db.Pet
import com.elrovik.face.data.pet.PetApi

/**
 * No dispatcher is set here, so getAllPets starts in the caller's coroutine context.
 */
private suspend fun ImageProcessingFragment.loadPets(): List<Pet> {
    return PetApi.getAllPets()
}
