/*
 * Requests recommended content for one page, sending device data, the user id and optional liked
 * items, then emits the single response into the flow collector.
 */
package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.param.DeviceIntegrated
import com.elrovik.face.data.mode.param.ParamRecommendIntegrated
import com.elrovik.face.data.mode.param.UserLike
import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.PublishContentInfoVo
import com.google.gson.Gson
import analytics.StatisticReporter
import api.service.RetrofitFactory
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody.Companion.toRequestBody

suspend inline fun FlowCollector<ApiResponse<List<PublishContentInfoVo>>>.recommendBody(
    page: Int,
    userLikeList: List<UserLike>?
) {
    // A null userLikeList is passed through unchanged. With Gson's default settings the
    // user_like_list key is then left out of the JSON.
    val integrated = ParamRecommendIntegrated(
        device = DeviceIntegrated.create(),
        phone_id = StatisticReporter.getUserId(),
        page = page,
        user_like_list = userLikeList
    )
    val body = Gson().toJson(integrated).toRequestBody()
    emit(RetrofitFactory.integratedApi().recommendContents(body))
}
