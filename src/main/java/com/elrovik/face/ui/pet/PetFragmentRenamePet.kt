/*
 * Sends the new name for the pet given by args.petId.
 */
package com.elrovik.face.ui.pet

import com.elrovik.face.data.pet.PetApi

internal suspend fun PetFragment.renamePetJob(name: String) {
    PetApi.renamePet(args.petId, name)
}
