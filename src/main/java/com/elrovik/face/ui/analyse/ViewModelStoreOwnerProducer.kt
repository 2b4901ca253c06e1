/*
 * Wraps an owner-producing lambda and calls it afresh on every invoke, with no caching.
 */
package com.elrovik.face.ui.analyse

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
