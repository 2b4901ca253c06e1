/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving the owner on the first call
 * and reusing it afterwards.
 */
package com.elrovik.face.ui.analyse

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FaceAnalyseResultViewModelStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val owner = ownerDelegate.value
        return owner.viewModelStore
    }
}
