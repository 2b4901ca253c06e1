/*
 * Posts a recommendation-list request for one page and emits the response as a raw JSON array,
 * leaving parsing to the flow's consumer.
 */
package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.param.ParamRecommend
import com.elrovik.face.data.mode.response.ApiResponse
import com.google.gson.Gson
import com.google.gson.JsonArray
import analytics.StatisticReporter
import api.service.RetrofitFactory
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody.Companion.toRequestBody

suspend inline fun FlowCollector<ApiResponse<JsonArray>>.recmListBody(page: Int) {
    // The first argument is a fixed string, so only the page number changes from call to call.
    val recommend = ParamRecommend(
        "28",
        phoneId = StatisticReporter.getUserId(),
        page = page
    )
    val body = Gson().toJson(recommend).toRequestBody()
    emit(RetrofitFactory.basicApi().recmList(body))
}
