package com.elrovik.face.ui.analyse

import com.elrovik.face.data.db.DressGuide
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each emitted dress guide list to the view model with the value 2; nothing happens when
 * viewModel is null.
 */
internal class ShowVideoFlowCollectorOne(private val fragment: ShareDialogFragment) : FlowCollector<List<DressGuide>> {

    override suspend fun emit(value: List<DressGuide>) {
        fragment.viewModel?.emitDressGuideData(value, 2)
    }
}
