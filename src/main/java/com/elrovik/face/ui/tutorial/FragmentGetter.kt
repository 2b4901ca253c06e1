/*
 * Function object that always returns the fragment given at construction.
 */
package com.elrovik.face.ui.tutorial

import androidx.fragment.app.Fragment

internal class FragmentGetter(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
