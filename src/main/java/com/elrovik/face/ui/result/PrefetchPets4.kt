/*
 * Asks PetApi to prefetch with argument 4, and returns nothing.
 */
package com.elrovik.face.ui.result

import com.elrovik.face.data.pet.PetApi

private suspend fun prefetchPets4() {
    PetApi.prefetch(4)
}
