/*
 * Forwards each combined guide result to the fragment, which starts its animation with both lists.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.ui.FaceAnalyseData
import kotlinx.coroutines.flow.FlowCollector

internal class ShowResultFlowCollector(private val fragment: ShareDialogFragment) : FlowCollector<FaceAnalyseData> {
    override suspend fun emit(value: FaceAnalyseData) {
        fragment.callSetupPagAnimation(value.dressGuideData, value.hairstyleGuideData)
    }
}
