/*
 * Publishes the stored analysis for a photo on the first-result flow, without changing share
 * status.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.ui.FaceUiHelper
import com.elrovik.face.utils.AppLog

suspend fun FaceAnalyseResultViewModel.getFirstAnalyseResult(imgPath: String) {
    // The path is used as given, with no fallback to the screen arguments when it is empty.
    val analyseResult = QDatabase.instanceLazy.dao.getAnalyseResultByImgPath(imgPath)
    AppLog.instance.logDebug("FaceAnalyseResultViewModel", "emit LooksTypeResult")
    if (analyseResult != null) {
        firstLooksTypeResultFlow.emit(FaceUiHelper.instance.buildLooksTypeResult(analyseResult))
    }
}
