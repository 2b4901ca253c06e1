/*
 * Suspending wrapper that copies the temp file onto the destination through CommonUtil.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.utils.CommonUtil
import java.io.File

internal suspend fun copyTempFile(tempFile: File, dstFile: File) {
    CommonUtil.copyFile(tempFile, dstFile)
}
