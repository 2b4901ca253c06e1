/*
 * Reads the stored analysis for a photo, updates share status from its first attribute type, and
 * publishes it on the main looks flow.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.ui.FaceUiHelper
import com.elrovik.face.utils.AppLog

suspend fun FaceAnalyseResultViewModel.getAnalyseResult(imgPath: String) {
    // An empty argument uses the image path from the screen arguments instead.
    val path = if (imgPath.isEmpty()) args.imgPath else imgPath
    val analyseResult = QDatabase.instanceLazy.dao.getAnalyseResultByImgPath(path)
    AppLog.instance.logDebug("FaceAnalyseResultViewModel", "emit LooksTypeResult")
    // A missing row skips both the share-status update and the emit.
    if (analyseResult != null) {
        setShareStatus(analyseResult.attributeType1)
        looksTypeResultFlow.emit(FaceUiHelper.instance.buildLooksTypeResult(analyseResult))
    }
}
