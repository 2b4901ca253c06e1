/*
 * Adapts a producer of any ViewModelStoreOwner subtype into one returning ViewModelStoreOwner,
 * calling it on each invoke.
 */
package com.elrovik.face.ui.camera

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer<T>(
    private val ownerProducer: () -> T
) : () -> ViewModelStoreOwner where T : ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
