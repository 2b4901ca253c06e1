package com.elrovik.face.ui.camera

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
    // Activity default factory; requireActivity throws when the fragment is not attached.
    return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
