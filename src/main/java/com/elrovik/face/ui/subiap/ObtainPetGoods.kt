/*
 * Grants pet goods to the selected pet. With no stored selection (-1) it only sets a flag in
 * preferences; otherwise it loads the pet on the IO dispatcher and adds goods if found.
 */
package com.elrovik.face.ui.subiap

import com.elrovik.face.data.db.Pet
import com.elrovik.face.utils.SharedPrefsUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun obtainPetGoods() {
    val selectedPetId: Long = SharedPrefsUtil.getLong2("SELECTED_PET_ID", -1)
    if (selectedPetId == -1L) {
        SharedPrefsUtil.putBoolean2("SUBSCRIBE_ADD_PET_GOODS_FLAG", true)
    } else {
        val pet: Pet? = withContext(Dispatchers.IO) { loadPet(selectedPetId) }
        if (pet != null) {
            withContext(Dispatchers.IO) { addPetGoods(pet) }
        }
    }
}
