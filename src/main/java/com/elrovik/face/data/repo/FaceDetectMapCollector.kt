/*
 * Wraps a downstream collector so that each face-detect API response is passed through
 * Repository.handleResponse and the result is forwarded.
 */
package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.FaceDetectData
import kotlinx.coroutines.flow.FlowCollector

internal class FaceDetectMapCollector(private val downstream: FlowCollector<FaceDetectData>): FlowCollector<ApiResponse<FaceDetectData>> {
    override suspend fun emit(value: ApiResponse<FaceDetectData>) {
        downstream.emit(Repository.handleResponse(value))
    }
}
