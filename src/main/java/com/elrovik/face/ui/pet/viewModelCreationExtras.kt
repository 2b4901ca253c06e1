/*
 * Picks the CreationExtras for a ViewModel. It uses the producer's result if a producer is given.
 * Otherwise it uses the owner's default extras when the owner has a default factory. If neither
 * applies, it uses CreationExtras.Empty.
 */
package com.elrovik.face.ui.pet

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

inline fun viewModelCreationExtras(
    noinline extrasProducer: (() -> CreationExtras)?,
    owner: Lazy<ViewModelStoreOwner>
): CreationExtras = extrasProducer?.invoke()
    ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras 
    ?: CreationExtras.Empty
