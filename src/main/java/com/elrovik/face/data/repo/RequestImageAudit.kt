/*
 * Posts an image URL for content audit as JSON through the cloud API and emits the single response
 * to the flow.
 */
package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.param.ParamImageAudit
import com.elrovik.face.data.mode.response.ImgAuditRsp
import com.google.gson.Gson
import api.service.RetrofitFactory
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun FlowCollector<ImgAuditRsp>.requestImageAudit(url: String) {
    val param = ParamImageAudit(url)
    val json = Gson().toJson(param)
    // The body is encoded as UTF-8 with no media type set.
    val body = json.toRequestBody()
    val rsp = RetrofitFactory.goCloudApi().contentAudit(body)
    emit(rsp)
}
