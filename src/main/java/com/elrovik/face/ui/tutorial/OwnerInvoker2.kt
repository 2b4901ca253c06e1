/*
 * Function object that forwards each call to the given owner producer, without caching its result.
 */
package com.elrovik.face.ui.tutorial

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerInvoker2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
