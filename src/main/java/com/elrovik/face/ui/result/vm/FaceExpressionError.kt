/*
 * Catch handler for the expression-swap flow, emitting ERROR to generateStatus after
 * faceExpressionIdle has already emitted IDLE.
 */
package com.elrovik.face.ui.result.vm

import com.elrovik.face.data.mode.response.FaceSwapResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ResultViewModel.faceExpressionError(
    collector: FlowCollector<FaceSwapResult>,
    cause: Throwable
) {
    generateStatus.emit(LoadStatus.ERROR)
}
