/*
 * Returns the fragment's arguments bundle on each call. It throws IllegalStateException when the
 * fragment has no arguments set.
 */
package com.elrovik.face.ui.camera

import android.os.Bundle
import androidx.fragment.app.Fragment

private class NavArgsBundleProvider(private val thisNavArgs: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return thisNavArgs.arguments
            ?: throw IllegalStateException("Fragment $thisNavArgs has null arguments")
    }
}
