/*
 * Lets a collector of ModuleInfoVo accept raw responses, converting each one with Repository's
 * convert extension before passing it downstream.
 */
package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.ModuleInfoVo
import kotlinx.coroutines.flow.FlowCollector

class ModuleTreeMapCollector<T >(
    private val downstream: FlowCollector<ModuleInfoVo>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is unconstrained, so every value must be an ApiResponse<ModuleInfoVo>.
        val response = value as ApiResponse<ModuleInfoVo>
        downstream.emit(with(Repository) { response.convert() })
    }
}
