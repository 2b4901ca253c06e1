package com.elrovik.face.ui.camera

import com.elrovik.face.data.mode.response.FaceSwapResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Consumes every FaceSwapResult a flow emits without acting on it, so collecting only runs the
 * flow.
 */
internal object ExpressionResultCollector : FlowCollector<FaceSwapResult> {
    override suspend fun emit(value: FaceSwapResult) {
        // The result is ignored.
    }
}
