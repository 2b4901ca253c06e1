package com.elrovik.face.ui.camera

import com.elrovik.face.data.mode.response.FaceAgeResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Consumes every FaceAgeResult a gender-swap flow emits without acting on it, so collecting only
 * runs the flow.
 */
internal object GenderResultCollector : FlowCollector<FaceAgeResult> {
    override suspend fun emit(value: FaceAgeResult) {
        // The result is ignored.
    }
}
