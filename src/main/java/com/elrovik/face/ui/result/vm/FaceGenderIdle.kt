/*
 * Completion handler for the gender-swap flow; it emits IDLE after a normal finish, a failure or a
 * cancellation alike.
 */
package com.elrovik.face.ui.result.vm

import com.elrovik.face.data.mode.response.FaceAgeResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ResultViewModel.faceGenderIdle(
    collector: FlowCollector<FaceAgeResult>,
    cause: Throwable?
) {
    generateStatus.emit(LoadStatus.IDLE)
}
