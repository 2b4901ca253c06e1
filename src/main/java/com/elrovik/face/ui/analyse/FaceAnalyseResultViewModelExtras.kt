/*
 * Supplies CreationExtras for a ViewModel lookup. A given extrasProducer takes priority. Otherwise
 * the extras come from the lazily resolved owner: its default extras if it has a default factory,
 * else CreationExtras.Empty.
 */
package com.elrovik.face.ui.analyse

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 为 viewModels 提供 CreationExtras，优先使用 extrasProducer
 *
 */
class FaceAnalyseResultViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The owner is resolved only when extrasProducer is null.
        return extrasProducer?.invoke() ?: run {
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
    }
}
