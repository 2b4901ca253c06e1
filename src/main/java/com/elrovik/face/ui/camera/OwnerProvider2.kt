/*
 * Delegates each call straight to ownerProducer, returning whatever owner it yields at that
 * moment.
 */
package com.elrovik.face.ui.camera

import androidx.lifecycle.ViewModelStoreOwner

private class OwnerProvider2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
