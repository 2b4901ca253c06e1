package com.elrovik.face.ui.camera

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * Defers navigation: the directions are fixed at construction and applied through the fragment's
 * NavController only when invoked.
 */
internal class AiToResultNavigation(
    private val fragment: ImageProcessingFragment,
    private val directions: NavDirections
) : () -> Unit {
    override fun invoke() {
        // findNavController throws IllegalStateException if the fragment has no NavController.
        fragment.findNavController().navigate(directions)
    }
}
