/*
 * Turns a flow of wrapped wallpaper responses into a flow of bare results, with one emission per
 * upstream response, in order.
 */
package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.WallPaperModuleResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GetWallFlow(
    private val upstream: Flow<ApiResponse<WallPaperModuleResult>>
) : Flow<WallPaperModuleResult> {
    override suspend fun collect(collector: FlowCollector<WallPaperModuleResult>) {
        // Each collection collects upstream again, and anything unwrap throws ends the flow.
        upstream.collect { response ->
            collector.emit(Repository.unwrap(response))
        }
    }
}
