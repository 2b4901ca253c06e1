/*
 * Serializes the uid into a JSON body, posts it through the integrated API's listContents call and
 * emits that one response to the collector.
 */
package com.elrovik.face.data.repo

import api.service.RetrofitFactory
import com.elrovik.face.data.mode.param.ParamListIntegrated
import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.PublishContentInfoVo
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun FlowCollector<ApiResponse<List<PublishContentInfoVo>>>.getListIntegratedFlow(uid: Long) {
    val params = ParamListIntegrated(uid = uid)
    val paramJson = Gson().toJson(params)
    // No media type is passed, so the body has none set.
    val requestBody = paramJson.toRequestBody()
    val response = RetrofitFactory.instance.integratedApi().listContents(requestBody)
    emit(response)
}
