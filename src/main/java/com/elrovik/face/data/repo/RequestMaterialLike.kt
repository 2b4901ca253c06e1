/*
 * Posts a material like through the basic API, keyed by a String content id and the reporter's
 * user id. It emits the raw ApiResponse, which has the type MaterialLikeFlow unwraps.
 */
package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.constant.MaterialConstant
import com.elrovik.face.data.mode.param.ParamLikeMaterial
import com.elrovik.face.data.mode.response.ApiResponse
import com.google.gson.Gson
import api.service.RetrofitFactory
import analytics.StatisticReporter
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun FlowCollector<ApiResponse<String>>.requestMaterialLike(cid: String, like: MaterialConstant.Like) {
    // No device info is sent, unlike the integrated like request.
    val param = ParamLikeMaterial(cid, StatisticReporter.getUserId(), like.value)
    val json = Gson().toJson(param)
    val body = json.toRequestBody()
    val response = RetrofitFactory.basicApi().like(body)
    emit(response)
}
