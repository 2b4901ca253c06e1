package com.elrovik.face.ui.camera

import androidx.fragment.app.Fragment

/**
 * Returns the fragment given at construction every time it is invoked.
 */
internal class ThisFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
