package com.elrovik.face.ui.camera

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FaceDetectSaveListener(private val f: CameraFragment) : (Boolean) -> Unit {
    
    override fun invoke(isSucceed: Boolean) {
        AppLog.instance.logDebug("CameraFragment", "saveStickerPhotoToLocal isSucceed = $isSucceed")
        // Dispatched to Main because views may only be touched there; the shutter is re-enabled
        // whether or not saving succeeded.
        f.lifecycleScope.launch(Dispatchers.Main) { f.binding.imgTake.isEnabled = true }
        if (isSucceed) {
            val stickerPhotoFile = FileUtil.stickerPhotoFile
            // The result opens only if the saved file is actually on disk; otherwise nothing
            // happens.
            if (stickerPhotoFile.exists()) {
                val uri = Uri.fromFile(stickerPhotoFile)
                f.openResult(uri, null)
            }
        }
    }
}
