/*
 * Asks the graphics API for the state of a queued task by its id, so a caller can poll after
 * creating one. Each collection of this cold flow posts one query and emits its wrapped reply.
 */
package com.elrovik.face.data.repo

import api.service.RetrofitFactory
import com.elrovik.face.data.mode.param.ParamCrossDressQuery
import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.RspGraphicsQueue
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody.Companion.toRequestBody

internal fun crossDressQueryFlow(task_id: Long): Flow<ApiResponse<RspGraphicsQueue>> {
    return flow {
        val param = ParamCrossDressQuery(task_id = task_id)
        val body = Gson().toJson(param).toRequestBody()
        val result = RetrofitFactory
            .graphicsApi().queryTask(body)
        emit(result)
    }
}
