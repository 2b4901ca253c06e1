package com.elrovik.face.ui.camera

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Hands out the hosting activity's store, so view models are shared across its fragments; throws
 * when the fragment is detached.
 */
class ActivityViewModelStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
    return fragment.requireActivity().viewModelStore
    }
}
