/*
 * Requests a material list for the given type by sending ParamGetMaterial as JSON to the basic
 * API's randomTypeList call, then emits the response.
 */
package com.elrovik.face.data.repo

import api.service.RetrofitFactory
import analytics.StatisticReporter
import com.elrovik.face.data.mode.param.ParamGetMaterial
import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.Material
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun FlowCollector<ApiResponse<List<Material>>>.getRandomTypeListFlow(type: String) {
    //获取随机类型素材列表
    val userId = StatisticReporter.instance.getUserId()
    // The user id is read from StatisticReporter at call time rather than passed in, and the first
    // argument is a fixed literal.
    val params = ParamGetMaterial("28", userId, type)
    val paramJson = Gson().toJson(params)
    val requestBody = paramJson.toRequestBody()
    val response = RetrofitFactory.instance
        .basicApi().randomTypeList(requestBody)
    emit(response)
}
