/*
 * Sends a like for integrated content and emits the raw ApiResponse without unwrapping it. The
 * request combines device info, the numeric content id, the reporter's user id and the like value.
 */
package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.constant.MaterialConstant
import com.elrovik.face.data.mode.param.DeviceIntegrated
import com.elrovik.face.data.mode.param.ParamLikeIntegrated
import com.elrovik.face.data.mode.response.ApiResponse
import com.google.gson.Gson
import api.service.RetrofitFactory
import analytics.StatisticReporter
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun FlowCollector<ApiResponse<String>>.requestIntegratedLike(cid: Long, like: MaterialConstant.Like) {
    // The like value is converted to Int here, while the material request passes it unchanged.
    val param = ParamLikeIntegrated(DeviceIntegrated.create(), cid, StatisticReporter.getUserId(), like.value.toInt())
    val json = Gson().toJson(param)
    val body = json.toRequestBody()
    val response = RetrofitFactory.integratedApi().likeContent(body)
    emit(response)
}
