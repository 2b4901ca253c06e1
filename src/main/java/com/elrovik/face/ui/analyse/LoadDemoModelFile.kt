/*
 * Compresses the demo portrait at the given path through CommonUtil and returns the resulting
 * File, which may be null.
 */
package com.elrovik.face.ui.analyse

import android.net.Uri
import com.elrovik.face.App
import com.elrovik.face.utils.CommonUtil
import java.io.File

internal suspend fun loadDemoModelFile(modelFilePath: File): File? {
    return CommonUtil.compressPortraitImage(App.getApplication(), Uri.fromFile(modelFilePath))
}
