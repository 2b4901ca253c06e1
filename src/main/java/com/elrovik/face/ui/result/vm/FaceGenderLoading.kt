/*
 * Start handler for the gender-swap flow, setting generateStatus to LOADING before the upload
 * begins.
 */
package com.elrovik.face.ui.result.vm

import com.elrovik.face.data.mode.response.FaceAgeResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ResultViewModel.faceGenderLoading(collector: FlowCollector<FaceAgeResult>) {
    generateStatus.emit(LoadStatus.LOADING)
}
