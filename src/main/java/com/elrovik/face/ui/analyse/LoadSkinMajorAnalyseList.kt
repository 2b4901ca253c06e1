package com.elrovik.face.ui.analyse

import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.data.db.SkinAnalysis
import java.io.File
import fileutil.FileMdUtils

/** 加载指定照片的皮肤分析数据。 */
suspend fun loadSkinMajorAnalyseList(imgPath: String): List<SkinAnalysis>? {
    // Returns null, not an empty list, when no file digest is obtained.
    val fileMd = FileMdUtils.instance.getFileMd(File(imgPath)) ?: return null
    return QDatabase.instanceLazy.dao.getSkinAnalysesByFileMd(fileMd)
}
