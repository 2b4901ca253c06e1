/*
 * Forwards each list a collected flow emits to the fragment's view model through emitDressGuides.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.data.db.DressGuide
import kotlinx.coroutines.flow.FlowCollector

class DressGuideCollector(
    private val fragment: FaceAnalyseResultFragment
) : FlowCollector<List<DressGuide>> {
    override suspend fun emit(value: List<DressGuide>) {
        emitDressGuides(value)
    }
    suspend fun emitDressGuides(list: List<DressGuide>) {
        // The second argument is always the fixed value 3, whatever list arrives.
        fragment.viewModel.emitDressGuideData(list,3)
    }
}
