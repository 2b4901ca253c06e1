/*
 * Suspends while PetApi fetches the daily countdown for the pet ID in this fragment's args.
 */
package com.elrovik.face.ui.pet

import com.elrovik.face.data.db.DailyCountDown
import com.elrovik.face.data.pet.PetApi

private suspend fun PetFragment.loadDailyCountDown(): DailyCountDown {
    return PetApi.getDailyCountDown(args.petId)
}
