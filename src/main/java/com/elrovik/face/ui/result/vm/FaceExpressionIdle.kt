/*
 * Completion handler for the expression-swap flow; it emits IDLE whether the flow finished
 * normally, failed or was cancelled.
 */
package com.elrovik.face.ui.result.vm

import com.elrovik.face.data.mode.response.FaceSwapResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ResultViewModel.faceExpressionIdle(
    collector: FlowCollector<FaceSwapResult>,
    cause: Throwable?
) {
    generateStatus.emit(LoadStatus.IDLE)
}
