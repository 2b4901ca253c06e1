/*
 * Receives the outcome of a sticker-photo save and re-enables the capture button. On success it
 * opens the result screen with the saved file's URI.
 */
package com.elrovik.face.ui.camera

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FaceDetectSaveListener(private val fragment: CameraFragment) : (Boolean) -> Unit {
    
    override fun invoke(isSucceed: Boolean) {
        AppLog.instance.logDebug("CameraFragment", "saveStickerPhotoToLocal isSucceed = $isSucceed")
        // Posting to the main dispatcher lets this callback run from any thread, and it runs on
        // both success and failure.
        fragment.lifecycleScope.launch(Dispatchers.Main) { fragment.binding.imgTake.isEnabled = true }
        if (isSucceed) {
            val stickerPhotoFile = FileUtil.stickerPhotoFile
            // If success is reported but the file is missing, nothing opens.
            if (stickerPhotoFile.exists()) {
                val uri = Uri.fromFile(stickerPhotoFile)
                fragment.openResult(uri, null)
            }
        }
    }
}
