package com.elrovik.face.ui.camera

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Uses the supplied extras only when the producer exists and returns non-null; otherwise the
 * activity's defaults.
 */
class ActivityCreationExtrasProducer(private val extrasProducer: Function0<CreationExtras?>?, private val fragment: Fragment) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
    if (extrasProducer != null) {
        val extras = extrasProducer()
        if (extras != null) {
            return extras
        }
    }
    return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
