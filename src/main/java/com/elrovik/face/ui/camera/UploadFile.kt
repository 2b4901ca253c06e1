/*
 * Uploads a local file Uri through the repository flow and passes each emitted fileUrl to the
 * fragment's applyFaceEffect.
 */
package com.elrovik.face.ui.camera

import android.net.Uri
import com.elrovik.face.data.repo.Repository
import com.elrovik.face.utils.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

internal suspend fun upLoadFile(
    fragment: ImageProcessingFragment,
    fileUri: Uri
) {
    try {
        // flowOn runs the repository work on IO while collection stays in the caller's context.
        // Any exception, including one from applyFaceEffect, ends in onUpLoadFileFailed.
        Repository.instance.downLoadFile(fileUri).flowOn(
            context = Dispatchers.IO
        ).collect {
            val tag = "ImageProcessingFragment"
            AppLog.instance.logDebug(tag, "aliOssResult = $it")
            val imgUrl = it.fileUrl
            fragment.applyFaceEffect(imgUrl)
        }

    } catch (e: Exception) {
        e.printStackTrace()
        fragment.onUpLoadFileFailed()
    }

}
