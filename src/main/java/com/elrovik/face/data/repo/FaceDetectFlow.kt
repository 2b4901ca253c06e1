/*
 * Sends an image URL as a JSON body to the face detection endpoint and emits the raw response on
 * each collection.
 */
package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.param.ParamFaceDetect
import com.google.gson.Gson
import api.service.RetrofitFactory
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody.Companion.toRequestBody

internal fun faceDetectFlow(imgUrl: String) = flow {
    val json = Gson().toJson(ParamFaceDetect(img_url = imgUrl))
    val body  = json.toRequestBody()
    val data  = RetrofitFactory.instance.faceAnimalApi.faceDetect(body)
    emit(data)
}
