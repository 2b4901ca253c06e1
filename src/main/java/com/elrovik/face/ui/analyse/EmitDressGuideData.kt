/*
 * Forwards a list of dress guide entries to one of four view-model flows, chosen by an integer
 * type code.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.ui.DressGuideData
import com.elrovik.face.utils.AppLog

suspend fun FaceAnalyseResultViewModel.emitDressGuideData(type: Int, list: List<DressGuideData>) {
    AppLog.instance.logDebug("FaceAnalyseResultViewModel", "emitDressGuideData")
    // Codes outside 1 to 4 fall to the empty branch, so nothing is emitted.
    when (type) {
        1 -> dressGuideDataListFlow.emit(list)
        2 -> dressGuideDataListShareFlow.emit(list)
        3 -> dressGuideDataListResultFlow.emit(list)
        4 -> dressGuideDataListLimitFlow.emit(list)
        else -> {}
    }
}
