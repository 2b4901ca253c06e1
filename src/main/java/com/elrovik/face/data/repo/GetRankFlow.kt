/*
 * Builds paged ParamGetMaterial parameters, posts them as JSON to the basic API's orderByLikeNum
 * call and emits the response.
 */
package com.elrovik.face.data.repo

import api.service.RetrofitFactory
import analytics.StatisticReporter
import com.elrovik.face.data.mode.param.ParamGetMaterial
import com.elrovik.face.data.mode.response.ApiResponse
import com.google.gson.Gson
import com.google.gson.JsonArray
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 获取排名
 */
suspend fun FlowCollector<ApiResponse<JsonArray>>.getRankFlow(
    type: String,
    pageSize: Int,
    page: Int
) {
    val userId = StatisticReporter.instance.getUserId()
    // This has the same shape as the random-type request plus pageSize and page, which are passed
    // through as given.
    val params = ParamGetMaterial("28", userId, type, pageSize, page)
    val paramJson = Gson().toJson(params)
    val requestBody = paramJson.toRequestBody()
    val response = RetrofitFactory.instance
        .basicApi().orderByLikeNum(requestBody)
    // The data stays a raw Gson JsonArray, so the collector has to parse it.
    emit(response)
}
