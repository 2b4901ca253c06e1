/*
 * Asks PetApi to prefetch with argument 2, and returns nothing.
 */
package com.elrovik.face.ui.result

import com.elrovik.face.data.pet.PetApi

private suspend fun prefetchPets2() {
    PetApi.prefetch(2)
}
