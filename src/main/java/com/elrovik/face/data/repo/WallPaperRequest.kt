/*
 * Fetches the wallpaper module tree by posting device info and two fixed values as JSON to the
 * integrated API. It emits the wrapped response that matches GetWallFlow's upstream type.
 */
package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.param.DeviceIntegrated
import com.elrovik.face.data.mode.param.WallPaperIntegrated
import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.WallPaperModuleResult
import com.google.gson.Gson
import api.service.RetrofitFactory
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun FlowCollector<ApiResponse<WallPaperModuleResult>>.requestWallPapers() {
    // Apart from device info, both values are the same on every call.
    val param = WallPaperIntegrated(DeviceIntegrated.create(), 30, "1692088093882")
    val json = Gson().toJson(param)
    val body = json.toRequestBody()
    val response = RetrofitFactory.integratedApi().getWallPaperModuleTree(body)
    emit(response)
}
