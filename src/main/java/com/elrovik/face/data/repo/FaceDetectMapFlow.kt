/*
 * Maps a flow of wrapped face-detect responses to their data lazily: collecting it collects the
 * upstream and routes every item through FaceDetectMapCollector.
 */
package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.FaceDetectData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FaceDetectMapFlow(private val upstream: Flow<ApiResponse<FaceDetectData>>): Flow<FaceDetectData> {
    override suspend fun collect(collector: FlowCollector<FaceDetectData>) {
        upstream.collect(FaceDetectMapCollector(collector))
    }
}
