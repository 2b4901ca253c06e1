/*
 * Posts a JSON body holding only the given cid to shareStat and emits the response, whose payload
 * type is Unit.
 */
package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.param.ParamShareIntegrated
import com.elrovik.face.data.mode.response.ApiResponse
import com.google.gson.Gson
import api.service.RetrofitFactory
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody.Companion.toRequestBody

suspend inline fun FlowCollector<ApiResponse<Unit>>.shareIntegratedBody(
    cid: Long
) {
    val integrated = ParamShareIntegrated(
        cid = cid
    )
    val body = Gson().toJson(integrated).toRequestBody()
    emit(RetrofitFactory.integratedApi().shareStat(body))
}
