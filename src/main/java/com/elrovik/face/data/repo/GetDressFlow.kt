/*
 * Requests all modules for a fixed product and module id, sent as JSON, and emits the response
 * each time the flow is collected.
 */
package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.param.ParamDress
import com.google.gson.Gson
import api.service.RetrofitFactory
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody.Companion.toRequestBody

internal fun getDressFlow() = flow {
    val json = Gson().toJson(ParamDress(productId = 28, moduleId = "1686621399229"))
    val body = json.toRequestBody()
    val data  = RetrofitFactory.instance.basicApi.moduleAll(body)
    emit(data)
}
