/*
 * Wraps a ViewModelStoreOwner supplier as a Function0, calling it again on each invoke.
 */
package com.elrovik.face.ui.camera

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer (private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
