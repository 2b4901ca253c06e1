/*
 * Re-enables the imgTake view in the fragment's binding.
 */
package com.elrovik.face.ui.camera

internal fun CameraFragment.enableImgTake() {
    binding.imgTake.isEnabled = true
}
