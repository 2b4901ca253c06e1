/*
 * When invoked, sets binding.imgTake on the given fragment enabled again.
 */
package com.elrovik.face.ui.camera

private class TakePhotoWithStickerReset(
    private val fragment: CameraFragment
) : () -> Unit {
    override fun invoke() {
        fragment.binding.imgTake.isEnabled = true
    }
}
