/*
 * Lets a collector of Material lists accept raw responses, converting each one with Repository's
 * convert extension inside its scope.
 */
package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.Material
import kotlinx.coroutines.flow.FlowCollector

class RankV2MapCollector<T >(
    private val downstream: FlowCollector<List<Material>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is unconstrained, so every value must be an ApiResponse<List<Material>>.
        val response = value as ApiResponse<List<Material>>
        downstream.emit(with(Repository) { response.convert() })
    }
}
