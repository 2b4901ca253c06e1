package com.elrovik.face.ui.camera

import androidx.navigation.fragment.findNavController

/**
 * When invoked, navigates up from the fragment's current destination through its NavController.
 */
internal class FaceChangeFailedNavigation(
    private val fragment: ImageProcessingFragment
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
