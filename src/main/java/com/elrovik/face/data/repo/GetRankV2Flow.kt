/*
 * Builds a cold flow that, each time it is collected, serializes the type and paging values to
 * JSON, posts them through orderByLikeNumMaterials and emits the one response.
 */
package com.elrovik.face.data.repo

import analytics.StatisticReporter
import api.service.RetrofitFactory
import com.elrovik.face.data.mode.param.ParamGetMaterial
import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.Material
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody.Companion.toRequestBody

internal fun getRankV2Flow(
    type: String,
    pageSize: Int,
    page: Int
): Flow<ApiResponse<List<Material>>> =
    flow {
        // The user id is read when the flow is collected, not when it is created.
        val params = ParamGetMaterial("28", StatisticReporter.userId, type, pageSize, page)
        val json = Gson().toJson(params)
        val body = json.toRequestBody()
        emit(RetrofitFactory.basicApi().orderByLikeNumMaterials(body))
    }
