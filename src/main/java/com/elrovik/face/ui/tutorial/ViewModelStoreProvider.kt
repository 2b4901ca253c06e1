package com.elrovik.face.ui.tutorial

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the [ViewModelStore] of the lazily created owner.
 */
class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Reading ownerDelegate.value creates the owner on first call; later calls reuse it.
     */
    override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}
