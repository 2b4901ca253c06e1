/*
 * Posts a photo URL for image moderation as JSON through tencentApi and emits the single
 * ImageModerationResult to the surrounding flow.
 */
package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.param.ParamImageModeration
import com.elrovik.face.data.mode.response.ImageModerationResult
import com.google.gson.Gson
import api.service.RetrofitFactory
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun FlowCollector<ImageModerationResult>.requestImageModeration(photoUrl: String) {
    val param = ParamImageModeration(photoUrl)
    val json = Gson().toJson(param)
    val body = json.toRequestBody()
    // A failing call throws out of this function, so no value is emitted.
    val result = RetrofitFactory.tencentApi().moderateImage(body)
    emit(result)
}
