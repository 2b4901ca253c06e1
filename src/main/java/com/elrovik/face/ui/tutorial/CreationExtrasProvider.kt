package com.elrovik.face.ui.tutorial

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Resolves [CreationExtras] lazily.
 *
 * - If an explicit [extrasProducer] was passed to `viewModels()` and yields extras, those are used.
 * - Otherwise the owner's default extras, falling back to [CreationExtras.Empty].
 */
class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // An explicit extras producer takes precedence.
        extrasProducer?.invoke()?.let { return it }
        // Reached when no producer was given or it returned null; an owner without a default
        // factory yields CreationExtras.Empty.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
