/*
 * Sends a cross-dress job to the graphics API as a queued task and emits the wrapped reply. The
 * flow is cold, so each collection builds the payload again and posts one request.
 */
package com.elrovik.face.data.repo

import api.service.RetrofitFactory
import com.elrovik.face.data.mode.param.ParamCrossDress
import com.elrovik.face.data.mode.param.ParamCrossDressCreate
import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.RspGraphicsQueue
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody.Companion.toRequestBody

internal fun crossDressCreateFlow(imgUrl: String, hairStyle: Int, isVip: Boolean): Flow<ApiResponse<RspGraphicsQueue>> {
    return flow {
        val param = ParamCrossDress(imgUrl, hairStyle)
        // VIP callers get task_level 1 and all others get 0.
        val tasks = ParamCrossDressCreate(graphics_param = param, task_level = if (isVip) 1 else 0)
        val body = Gson().toJson(tasks).toRequestBody()
        val result = RetrofitFactory
            .graphicsApi().createTask(body)
        emit(result)
    }
}
