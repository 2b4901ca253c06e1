package com.elrovik.face.data.pet

import com.elrovik.face.data.db.Pet

object SourceHelper {
    /** The adopted pets of one kind, named as adopt() names them ("Sheep", "Cat", "Dog", "Rabbit", "Bear"). */
    suspend fun getLocalPetInfo(name: String): List<Pet> =
        PetApi.getPetsByType(listOf("Sheep", "Cat", "Dog", "Rabbit", "Bear").indexOf(name) + 1)
}
