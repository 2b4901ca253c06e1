/*
 * Continues the image processing screen's setup after a sticker photo save, or reports sticker
 * failure.
 */
package com.elrovik.face.ui.camera

import androidx.lifecycle.lifecycleScope
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 预贴纸图片保存结果回调
 */
internal class SaveStickerCallback(private val fragment: ImageProcessingFragment) :
    (Boolean) -> Unit {
    override fun invoke(isSucceed: Boolean) {
        AppLog.instance.logDebug("ImageProcessingFragment", "saveStickerPhotoToLocal isSucceed = $isSucceed")
        if (isSucceed) {
            // A success flag alone is not enough; the sticker file must also exist. The
            // continuation runs on the main dispatcher in the fragment's lifecycleScope, so it is
            // cancelled when the fragment is destroyed.
            if (FileUtil.getStickerPhotoFile().exists()) {
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    ImageProcessingFragment.onViewCreatedDelayed(fragment)
                }
            } else {
                ImageProcessingFragment.onStickerFailed(fragment)
            }
        } else {
            ImageProcessingFragment.onStickerFailed(fragment)
        }
    }
}
