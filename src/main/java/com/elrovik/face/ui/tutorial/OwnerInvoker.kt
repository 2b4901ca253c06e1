/*
 * Wraps an owner producer as a function object, calling it again on every invocation.
 */
package com.elrovik.face.ui.tutorial

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerInvoker(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
