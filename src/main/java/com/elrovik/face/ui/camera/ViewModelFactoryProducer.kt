/*
 * Chooses the view model factory: the owner's default factory if the owner provides one, else the
 * fragment's own default factory.
 */
package com.elrovik.face.ui.camera

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
        private val fragment: Fragment,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            // Reading ownerDelegate.value resolves the lazy owner on first use, and the factory is
            // picked from that owner.
            val owner = ownerDelegate.value
            val hasDefaultViewModelProviderFactory =
                owner as? HasDefaultViewModelProviderFactory
            return hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }
