/*
 * Each collection builds a ParamSwapFace from the video code, image URLs and face ids, sends it as
 * JSON to faceSwapV2, and emits the response through swapFaceMapped.
 */
package com.elrovik.face.data.repo

import api.service.RetrofitFactory
import com.elrovik.face.data.mode.param.ParamSwapFace
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody.Companion.toRequestBody

internal fun Repository.swapFace(
    videoCode: String,
    imgUrlList:List<String>,
    faceIdList:List<Int>
) = flow {
    // an empty id list is sent as null
    val facelist = if (faceIdList.isNotEmpty()) {
        faceIdList
    } else {
        null
    }
    // A default Gson leaves null fields out, so an empty id list means no faceIdList key at all,
    // not an empty array.
    val params = ParamSwapFace(
        videoCode = videoCode,
        imgUrlList = imgUrlList,
        faceIdList = facelist,
    )

    val gson = Gson()
    val json = gson.toJson(params)
    val requestBody = json.toRequestBody()
    val response = RetrofitFactory.gomoApi().faceSwapV2(requestBody)
    emit(response)
}.swapFaceMapped()
