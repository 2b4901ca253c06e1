/*
 * Serializes the given parameters to JSON, posts them through the integrated API's getModuleTree
 * call and emits the response unchanged to the collector.
 */
package com.elrovik.face.data.repo

import api.service.RetrofitFactory
import com.elrovik.face.data.mode.param.ParamGetModuleTree
import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.ModuleInfoVo
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun FlowCollector<ApiResponse<ModuleInfoVo>>.getModuleTreeFlow(
    paramGetModuleTree: ParamGetModuleTree
) {
    val param2Json = Gson().toJson(paramGetModuleTree)
    val requestBody = param2Json.toRequestBody()
    val response = RetrofitFactory.instance
        .integratedApi().getModuleTree(requestBody)
    // The call suspends until a response arrives, so one value is emitted per collection.
    emit(response)
}
