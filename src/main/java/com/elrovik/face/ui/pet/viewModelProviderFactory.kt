/*
 * Picks the ViewModel factory. It uses the owner's default factory when the owner has one, and
 * otherwise the fragment's default factory. For example, a plain ViewModelStoreOwner falls back to
 * the fragment's factory.
 */
package com.elrovik.face.ui.pet

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

inline fun viewModelProviderFactory(
    fragment: Fragment,
    owner: Lazy<ViewModelStoreOwner>
): ViewModelProvider.Factory = (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
    ?: fragment.defaultViewModelProviderFactory
