/*
 * Adapts a fragment into a zero-argument function that yields that same instance on every call.
 */
package com.elrovik.face.ui.tutorial

import androidx.fragment.app.Fragment

/**
 * Returns the fragment itself.
 */
internal class FragmentSelfProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
