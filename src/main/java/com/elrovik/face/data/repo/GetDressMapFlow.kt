/*
 * A lazy mapping flow: collecting it collects the upstream dress responses and delivers each one
 * through GetDressMapCollector, as FaceDetectMapFlow does.
 */
package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.DressRsp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GetDressMapFlow(private val upstream: Flow<ApiResponse<DressRsp>>): Flow<DressRsp> {
    override suspend fun collect(collector: FlowCollector<DressRsp>) {
        upstream.collect(GetDressMapCollector(collector))
    }
}
