/*
 * Suspends while the fragment uploads the given zip file, then returns the upload result
 * unchanged.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.data.mode.response.AliOssResult
import java.io.File

private suspend fun aliOssResultLambda(
    fragment: FaceAnalyseStartFragment,
    zipFile: File,
): AliOssResult = fragment.uploadFileFor(zipFile)
