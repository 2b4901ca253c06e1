package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.PublishShareContentInfoVo
import kotlinx.coroutines.flow.FlowCollector

// Unwraps each response before passing it on to the downstream collector.
internal class RandomShareByTypesMapCollector<T>(
    private val downstream: FlowCollector<List<PublishShareContentInfoVo>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException if an upstream value is not an ApiResponse.
        downstream.emit(Repository.unwrap(value as ApiResponse<*>))
    }
}
