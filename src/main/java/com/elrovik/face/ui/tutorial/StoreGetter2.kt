/*
 * Function object yielding the lazily resolved owner's ViewModelStore on each call.
 */
package com.elrovik.face.ui.tutorial

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class StoreGetter2(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
