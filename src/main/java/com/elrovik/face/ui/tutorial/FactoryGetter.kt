/*
 * Picks the ViewModelProvider.Factory for a ViewModel lookup, reading the lazily resolved owner on
 * each call.
 */
package com.elrovik.face.ui.tutorial

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class FactoryGetter(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // An owner with its own default factory wins; a plain store owner falls back to the
        // fragment's default factory, so a factory is always returned.
        return (if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else fragment.defaultViewModelProviderFactory)
    }
}
