/*
 * Supplies CreationExtras for creating a view model. A caller-given producer wins when it returns
 * non-null. Otherwise the owner's default extras are used, or empty extras if the owner provides
 * none.
 */
package com.elrovik.face.ui.camera

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
        private val extrasProducer: (() -> CreationExtras)?,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            val cte = extrasProducer?.invoke()
            if (null != cte) {
                return cte
            }
            // The owner is resolved lazily, and only when no explicit extras exist.
            val owner = ownerDelegate.value
            val hasDefaultCreationExtras = owner as? HasDefaultViewModelProviderFactory
            val defaultViewModelCreationExtras =
                hasDefaultCreationExtras?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            return defaultViewModelCreationExtras
        }
    }
