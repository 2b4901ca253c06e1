/*
 * Supplies CreationExtras for a ViewModel lookup. A producer given by the caller wins; otherwise
 * the lazily resolved owner's default extras are used, or empty extras when the owner has no
 * defaults.
 */
package com.elrovik.face.ui.analyse

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: run {
            // The Lazy is read only on this path, so the owner is looked up only when no producer
            // was given.
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
