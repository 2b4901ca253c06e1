/*
 * Wraps a navigation as a no-argument function: each call navigates the fragment's NavController
 * with the given directions.
 */
package com.elrovik.face.ui.camera

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

class NavigateToStickerResult(
        private val fragment: ImageProcessingFragment,
        private val action: NavDirections
    ) : () -> Unit {
        override fun invoke() {
            fragment.findNavController().navigate(action)
        }
    }
