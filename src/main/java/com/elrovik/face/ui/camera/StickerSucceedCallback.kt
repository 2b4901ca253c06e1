package com.elrovik.face.ui.camera

/**
 * 贴纸制作成功后的回调
 */
internal class StickerSucceedCallback(private val fragment: ImageProcessingFragment) :
    () -> Unit {
    override fun invoke() {
        // Forwards to the fragment captured at construction.
        fragment.onStickerSucceed()
    }
}
