/*
 * A no-argument function that navigates the fragment's NavController up one destination.
 */
package com.elrovik.face.ui.camera

import androidx.navigation.fragment.findNavController

class StickerFailedNavigateUp(
        private val fragment: ImageProcessingFragment
    ) : () -> Unit {
        override fun invoke() {
            fragment.findNavController().navigateUp()
        }
    }
