package com.elrovik.face.ui.camera

import com.elrovik.face.data.mode.response.FaceSwapResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each FaceSwapResult a flow emits to the fragment's onAnimalSucceed, in the coroutine
 * that collects the flow.
 */
internal class AnimalSwapCollector(
    private val fragment: ImageProcessingFragment
) : FlowCollector<FaceSwapResult> {

    override suspend fun emit(value: FaceSwapResult) {
        fragment.onAnimalSucceed(value)
    }
}
