/*
 * Forwards hairstyle guide entries to one of four view-model flows, chosen by an integer type
 * code, in the same way as the dress guide data.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.ui.HairstyleGuideData
import com.elrovik.face.utils.AppLog

suspend fun FaceAnalyseResultViewModel.emitHairstyleGuideData(type: Int, list: List<HairstyleGuideData>) {
    AppLog.instance.logDebug("FaceAnalyseResultViewModel", "emitHairstyleGuideData")
    // Any code other than 1 to 4 emits nothing, and the call returns at once.
    when (type) {
        1 -> hairstyleGuideDataListFlow.emit(list)
        2 -> hairstyleGuideDataListShareFlow.emit(list)
        3 -> hairstyleGuideDataListResultFlow.emit(list)
        4 -> hairstyleGuideDataListLimitFlow.emit(list)
        else -> {}
    }
}
