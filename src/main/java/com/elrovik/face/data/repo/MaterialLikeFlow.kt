/*
 * Each upstream ApiResponse<String> goes through Repository.unwrap, and the returned String is
 * emitted, one per response, in order.
 */
package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.response.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MaterialLikeFlow(
    private val upstream: Flow<ApiResponse<String>>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { response ->
            collector.emit(Repository.unwrap(response))
        }
    }
}
