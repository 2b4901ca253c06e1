/*
 * Calls ownerProducer on each call and returns the owner it produces.
 */
package com.elrovik.face.ui.pet

import androidx.lifecycle.ViewModelStoreOwner

inline fun viewModelStoreOwner(
    ownerProducer: () -> ViewModelStoreOwner
): ViewModelStoreOwner = ownerProducer()
