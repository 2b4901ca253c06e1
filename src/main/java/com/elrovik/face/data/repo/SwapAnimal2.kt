/*
 * Each collection of this cold Flow sends the image URL and style as JSON to instructPix2Pix on
 * the face-animal API. The single response then goes through swapAnimal2Mapped before it reaches
 * the collector.
 */
package com.elrovik.face.data.repo

import api.service.RetrofitFactory
import com.elrovik.face.data.mode.param.ParamAnimal2
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody.Companion.toRequestBody

internal fun Repository.swapAnimal2(
    imgUrl:String,
    style:Int
) = flow {
    val params = ParamAnimal2(
        imgUrl = imgUrl,
        style = style,
    )
    val gson = Gson()
    val json = gson.toJson(params)
    val requestBody = json.toRequestBody()
    val response = RetrofitFactory.faceAnimalApi().instructPix2Pix(requestBody)
    emit(response)
}.swapAnimal2Mapped()
