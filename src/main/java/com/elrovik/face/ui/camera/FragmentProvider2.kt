/*
 * Returns the same stored fragment instance each time it is invoked.
 */
package com.elrovik.face.ui.camera

import androidx.fragment.app.Fragment

private class FragmentProvider2(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
