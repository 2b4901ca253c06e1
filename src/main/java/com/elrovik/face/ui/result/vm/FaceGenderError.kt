/*
 * Catch handler for the gender-swap flow, emitting ERROR to generateStatus after faceGenderIdle
 * has already emitted IDLE.
 */
package com.elrovik.face.ui.result.vm

import com.elrovik.face.data.mode.response.FaceAgeResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ResultViewModel.faceGenderError(
    collector: FlowCollector<FaceAgeResult>,
    cause: Throwable
) {
    generateStatus.emit(LoadStatus.ERROR)
}
