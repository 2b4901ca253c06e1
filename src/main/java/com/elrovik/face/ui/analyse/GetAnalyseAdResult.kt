/*
 * Reads the stored analysis for a photo, updates share status from its first attribute type, and
 * publishes it on the ad flow.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.ui.FaceUiHelper
import com.elrovik.face.utils.AppLog

suspend fun FaceAnalyseResultViewModel.getAnalyseAdResult(imgPath: String) {
    // An empty argument falls back to the image path in the screen arguments.
    val path = if (imgPath.isEmpty()) args.imgPath else imgPath
    val analyseResult = QDatabase.instanceLazy.dao.getAnalyseResultByImgPath(path)
    AppLog.instance.logDebug("FaceAnalyseResultViewModel", "emit LooksTypeResult")
    // With no stored row, nothing is emitted and share status is left as it was.
    if (analyseResult != null) {
        setShareStatus(analyseResult.attributeType1)
        looksAdTypeResultFlow.emit(FaceUiHelper.instance.buildLooksTypeResult(analyseResult))
    }
}
