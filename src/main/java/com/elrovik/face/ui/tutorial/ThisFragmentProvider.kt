package com.elrovik.face.ui.tutorial

import androidx.fragment.app.Fragment

/**
 * Supplies [fragment] itself as the owner for `viewModels()`.
 */
class ThisFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same fragment on every call, so the owner never changes.
     */
    override fun invoke(): Fragment = fragment
}
