/*
 * Feeds each ApiResponse<FaceSwapResult> from swapCartoon through Repository.mapResponse, emitting
 * one mapped value per response.
 */
package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.FaceSwapResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal inline fun Flow<ApiResponse<FaceSwapResult>>.swapCartoonMapped() = map { response ->
    Repository.mapResponse(response)
}
