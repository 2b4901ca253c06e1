/*
 * Suspending extension that delegates straight to renderAnimalPreview on the camera fragment.
 */
package com.elrovik.face.ui.camera

internal suspend fun CameraFragment.animalPreViewLoop() {
    renderAnimalPreview()
}
