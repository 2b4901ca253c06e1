/*
 * Asks PetApi to prefetch with argument 1, and returns nothing.
 */
package com.elrovik.face.ui.result

import com.elrovik.face.data.pet.PetApi

private suspend fun prefetchPets1() {
    PetApi.prefetch(1)
}
