/*
 * Picks the ViewModelProvider.Factory when invoked: the lazily resolved owner's default factory
 * when the owner provides one, otherwise the fragment's own default factory.
 */
package com.elrovik.face.ui.analyse

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 为 viewModels 提供 ViewModelProvider.Factory，owner 没有默认工厂时使用 fragment 的
 *
 */
class FaceAnalyseResultViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner on the first call, and later calls reuse that
        // owner.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory
        else
            fragment.defaultViewModelProviderFactory
    }
}
