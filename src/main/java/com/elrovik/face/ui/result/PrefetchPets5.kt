/*
 * Asks PetApi to prefetch with argument 5, and returns nothing.
 */
package com.elrovik.face.ui.result

import com.elrovik.face.data.pet.PetApi

private suspend fun prefetchPets5() {
    PetApi.prefetch(5)
}
