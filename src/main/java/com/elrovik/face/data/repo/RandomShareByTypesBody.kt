/*
 * Sends a random share-content request built from device data, the user id and the caller's
 * filters, then emits the single response into the receiving flow collector.
 */
package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.param.DeviceIntegrated
import com.elrovik.face.data.mode.param.ParamRandomByTypesIntegrated
import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.PublishShareContentInfoVo
import com.google.gson.Gson
import analytics.StatisticReporter
import api.service.RetrofitFactory
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody.Companion.toRequestBody

suspend inline fun FlowCollector<ApiResponse<List<PublishShareContentInfoVo>>>.randomShareByTypesBody(
    typeList: List<Int>?,
    top: Boolean?,
    size: Int?
) {
    // Null arguments stay null here. With Gson's default settings null fields are left out of the
    // JSON, so a null size sends no size key.
    val integrated = ParamRandomByTypesIntegrated(
        device = DeviceIntegrated.create(),
        phone_id = StatisticReporter.getUserId(),
        type_list = typeList,
        top = top,
        size = size
    )
    val body = Gson().toJson(integrated).toRequestBody()
    emit(RetrofitFactory.integratedApi().randomShareContents(body))
}
