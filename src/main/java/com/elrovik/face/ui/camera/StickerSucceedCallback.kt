package com.elrovik.face.ui.camera

/**
 * 贴纸制作成功后的回调
 */
internal class StickerSucceedCallback(private val fragment: ImageProcessingFragment) :
    () -> Unit {
    override fun invoke() {
        // Forwards to the companion handler with the fragment captured at construction.
        ImageProcessingFragment.onStickerSucceedDone(fragment)
    }
}
