/*
 * Forwards each dress response downstream after passing it through Repository.handleResponse, so
 * downstream receives DressRsp instead of the API wrapper.
 */
package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.DressRsp
import kotlinx.coroutines.flow.FlowCollector

internal class GetDressMapCollector(private val downstream: FlowCollector<DressRsp>): FlowCollector<ApiResponse<DressRsp>> {
    override suspend fun emit(value: ApiResponse<DressRsp>) {
        downstream.emit(Repository.handleResponse(value))
    }
}
