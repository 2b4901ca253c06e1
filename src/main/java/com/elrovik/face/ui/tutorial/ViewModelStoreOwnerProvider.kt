package com.elrovik.face.ui.tutorial

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Forwards to [ownerProducer]; the owner is resolved only when [invoke] is called.
 */
class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * Calls ownerProducer on every invoke; nothing is cached here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
