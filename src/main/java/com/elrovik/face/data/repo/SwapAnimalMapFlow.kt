/*
 * Maps a flow of wrapped face-swap responses to bare FaceSwapResult values by passing each
 * upstream item to Repository.unwrap through SwapAnimalMapCollector.
 */
package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.FaceSwapResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SwapAnimalMapFlow(
    private val upstream: Flow<ApiResponse<FaceSwapResult>>
) : Flow<FaceSwapResult> {
    override suspend fun collect(collector: FlowCollector<FaceSwapResult>) {
        upstream.collect(SwapAnimalMapCollector(collector))
    }
}
