/*
 * Gives back the receiving fragment itself, unchanged, as ownerFragment.
 */
package com.elrovik.face.ui.pet

import androidx.fragment.app.Fragment

private val Fragment.ownerFragment: Fragment get() = this
