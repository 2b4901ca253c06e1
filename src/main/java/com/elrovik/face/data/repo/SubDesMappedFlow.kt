/*
 * Wraps an upstream response flow so that each response is converted to a SubModuleResult by
 * SubDesMapCollector before the caller's collector receives it.
 */
package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.SubModuleResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubDesMappedFlow constructor(
    private val upstream: Flow<ApiResponse<SubModuleResult>>
) : Flow<SubModuleResult> {

    override suspend fun collect(collector: FlowCollector<SubModuleResult>) {
        upstream.collect(SubDesMapCollector(collector))
    }
}
