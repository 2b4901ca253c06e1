/*
 * Finds a photo's skin analyses by the MD5 of its file contents, so the key depends on the bytes
 * and not the path.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.data.db.SkinAnalysis
import java.io.File
import digest.FileMd5Util

/** 加载指定照片的皮肤分析数据。 */
suspend fun loadSkinMajorAnalyseList(imgPath: String): List<SkinAnalysis>? {
    // When no hash can be computed, the function returns null without running a query.
    val fileMd = FileMd5Util.getFileMd5(File(imgPath)) ?: return null
    return QDatabase.instanceLazy.dao.getSkinAnalysesByFileMd(fileMd)
}
