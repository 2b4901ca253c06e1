/*
 * Each collection of this cold Flow sends the image URL and cartoon style as JSON to the cartoon
 * endpoint. The single response then passes through swapCartoonMapped before the collector sees
 * it.
 */
package com.elrovik.face.data.repo

import api.service.RetrofitFactory
import com.elrovik.face.data.mode.param.ParamCartoon
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody.Companion.toRequestBody

internal fun Repository.swapCartoon(
    imgUrl: String,
    style:Int,
) = flow {
    val params = ParamCartoon(
        imgUrl = imgUrl,
        style = style
    )
    val gson = Gson()
    val json = gson.toJson(params)
    val requestBody = json.toRequestBody()
    val response = RetrofitFactory.gomoApi().cartoon(requestBody)
    emit(response)
}.swapCartoonMapped()
