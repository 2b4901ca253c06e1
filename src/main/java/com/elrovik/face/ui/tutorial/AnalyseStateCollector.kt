/*
 * Collects combined face and skin data; when a score is present, stores it with the face result
 * via the view model, then opens the result screen.
 */
package com.elrovik.face.ui.tutorial

import com.elrovik.face.ui.FaceSkinData
import kotlinx.coroutines.flow.FlowCollector

class AnalyseStateCollector(private val fragment: QFaceAnalyseStartFragment) : FlowCollector<FaceSkinData> {
    override suspend fun emit(value: FaceSkinData) {
        value.analysisResultScore?.let { score ->
            fragment.viewModel.insertAnalyseResult(
                score,
                value.facePlusPlusBaseResult
            )
            fragment.openAnalyseResult()
        }
    }
}
