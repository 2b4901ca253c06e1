package com.elrovik.face.ui.analyse

import com.elrovik.face.data.db.HairstyleGuide
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each emitted hairstyle guide list to the view model with the value 2; nothing happens
 * when viewModel is null.
 */
internal class ShowVideoFlowCollectorTwo(private val fragment: ShareDialogFragment) : FlowCollector<List<HairstyleGuide>> {

    override suspend fun emit(value: List<HairstyleGuide>) {
        fragment.viewModel?.emitHairstyleGuideData(value, 2)
    }
}
