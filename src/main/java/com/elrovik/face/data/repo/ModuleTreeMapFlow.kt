/*
 * Turns a flow of ApiResponse<ModuleInfoVo> into a flow of ModuleInfoVo, with each response
 * converted by ModuleTreeMapCollector.
 */
package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.ModuleInfoVo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ModuleTreeMapFlow(
    private val source: Flow<ApiResponse<ModuleInfoVo>>
) : Flow<ModuleInfoVo> {
    override suspend fun collect(collector: FlowCollector<ModuleInfoVo>) {
        // Each collect call collects the source again.
        source.collect(ModuleTreeMapCollector(collector))
    }
}
