/*
 * Each call navigates the fragment's NavController up, leaving the current screen.
 */
package com.elrovik.face.ui.camera

import androidx.navigation.fragment.findNavController

class UploadFailedNavigateUp(
        private val fragment: ImageProcessingFragment
    ) : () -> Unit {
        override fun invoke() {
            fragment.findNavController().navigateUp()
        }
    }
