/*
 * Handles the boolean result of saving the sticker photo. On success, if the sticker photo file
 * exists, it opens image processing on that file's Uri with a null image URL. A failed save or a
 * missing file both call onStickerFailed.
 */
package com.elrovik.face.ui.camera

import androidx.core.net.toUri
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.FileUtil

/**
 * 贴纸照片保存结果的回调
 */
internal class StickerPhotoSaveCallback(private val fragment: ImitateCameraFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(isSucceed: Boolean) {
AppLog.logDebug(
                "ImitateCameraFragment",
                "saveStickerPhotoToLocal isSucceed = $isSucceed"
            )

            if (isSucceed) {
                val originalFile = FileUtil.getStickerPhotoFile()
                if (originalFile.exists()) {
                    // 获取原始文件 Uri
                    val originalUri = originalFile.toUri()
                    fragment.openImageProcessing(originalUri, null)
                } else {
                    fragment.onStickerFailed()
                }
            } else {
                fragment.onStickerFailed()
            }
    }
}
