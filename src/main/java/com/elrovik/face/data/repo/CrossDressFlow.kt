/*
 * Posts the image URL and hair style straight to the face API's cross-dress call and emits the
 * wrapped age-result reply. Unlike the queued graphics path, it uses no task. Each collection
 * makes one request.
 */
package com.elrovik.face.data.repo

import api.service.RetrofitFactory
import com.elrovik.face.data.mode.param.ParamCrossDress
import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.FaceAgeResult
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody.Companion.toRequestBody

internal fun crossDressFlow(imgUrl: String, hairStyle: Int): Flow<ApiResponse<FaceAgeResult>> {
    return flow {
        val param = ParamCrossDress(imgUrl, hairStyle)
        val body = Gson().toJson(param).toRequestBody()
        val result = RetrofitFactory
            .faceApi().crossDress(body)
        emit(result)
    }
}
