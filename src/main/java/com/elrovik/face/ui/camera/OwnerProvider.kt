/*
 * Calls the stored producer anew on every invocation; nothing is cached in this class.
 */
package com.elrovik.face.ui.camera

import androidx.lifecycle.ViewModelStoreOwner

private class OwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
