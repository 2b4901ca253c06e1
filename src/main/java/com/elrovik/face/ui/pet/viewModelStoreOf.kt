/*
 * Resolves the lazy owner, which creates it on first access, and returns that owner's
 * ViewModelStore.
 */
package com.elrovik.face.ui.pet

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

inline fun viewModelStoreOf(
    owner: Lazy<ViewModelStoreOwner>
): ViewModelStore = owner.value.viewModelStore
