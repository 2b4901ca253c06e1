/*
 * Keeps store screen state: selectedId starting at -1, a nullable database reference, and a 12dp
 * corner radius in pixels.
 */
package com.elrovik.face.ui.store

import androidx.lifecycle.ViewModel
import com.elrovik.face.data.db.PetWithProp
import com.elrovik.face.utils.AppUtil

class PropStoreViewModel : ViewModel() {
    var selectedId: Long = -1L
    var database: PetWithProp? = null
    var cornerRadius = AppUtil.dpToPxInt(12f)
}
