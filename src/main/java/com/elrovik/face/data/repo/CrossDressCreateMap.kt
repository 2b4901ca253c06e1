/*
 * Unwraps each create-task response into its queue payload by passing it through
 * Repository.mapResponse, giving one value out per value in.
 */
package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.RspGraphicsQueue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<ApiResponse<RspGraphicsQueue>>.mapCrossDressCreate(): Flow<RspGraphicsQueue> {
    return map { Repository.mapResponse(it) }
}
