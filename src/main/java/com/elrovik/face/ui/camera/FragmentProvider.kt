/*
 * Function object that returns the fragment it was constructed with, on every call.
 */
package com.elrovik.face.ui.camera

import androidx.fragment.app.Fragment

class FragmentProvider(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
