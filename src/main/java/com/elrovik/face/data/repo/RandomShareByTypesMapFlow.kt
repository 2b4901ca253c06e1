/*
 * Turns a flow of wrapped responses into a flow of content lists by collecting the upstream
 * through a collector that passes each response to Repository.unwrap.
 */
package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.PublishShareContentInfoVo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RandomShareByTypesMapFlow(
    private val upstream: Flow<ApiResponse<List<PublishShareContentInfoVo>>>
) : Flow<List<PublishShareContentInfoVo>> {
    override suspend fun collect(collector: FlowCollector<List<PublishShareContentInfoVo>>) {
        upstream.collect(RandomShareByTypesMapCollector(collector))
    }
}
