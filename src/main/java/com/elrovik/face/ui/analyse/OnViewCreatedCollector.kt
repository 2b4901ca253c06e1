/*
 * Forwards each emitted step number straight to the fragment's step handler, so steps are handled
 * in the order they are emitted.
 */
package com.elrovik.face.ui.analyse

import kotlinx.coroutines.flow.FlowCollector

class OnViewCreatedCollector(
    private val fragment: FaceAnalyseStartFragment,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        handleProgress(value)
    }

    private fun handleProgress(step: Int) {
        fragment.handleStepFor(step)
    }
}
