/*
 * Asks PetApi to prefetch with argument 3, and returns nothing.
 */
package com.elrovik.face.ui.result

import com.elrovik.face.data.pet.PetApi

private suspend fun prefetchPets3() {
    PetApi.prefetch(3)
}
