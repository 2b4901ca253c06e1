/*
 * Turns a flow of ApiResponse<List<Material>> into a flow of Material lists by converting each
 * response through RankV2MapCollector.
 */
package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.Material
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RankV2MapFlow(
    private val source: Flow<ApiResponse<List<Material>>>
) : Flow<List<Material>> {
    override suspend fun collect(collector: FlowCollector<List<Material>>) {
        // Each collect call collects the source again.
        source.collect(RankV2MapCollector(collector))
    }
}
