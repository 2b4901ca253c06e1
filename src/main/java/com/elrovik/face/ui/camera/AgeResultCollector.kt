/*
 * Consumes every FaceAgeResult a flow emits without acting on it, so collecting only runs the
 * flow.
 */
package com.elrovik.face.ui.camera

import com.elrovik.face.data.mode.response.FaceAgeResult
import kotlinx.coroutines.flow.FlowCollector

internal object AgeResultCollector : FlowCollector<FaceAgeResult> {
    override suspend fun emit(value: FaceAgeResult) {
        // The result is ignored.
    }
}
