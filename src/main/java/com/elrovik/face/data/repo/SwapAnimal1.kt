/*
 * Each collection of this cold Flow sends the image URL and optional animal spec as JSON to
 * faceMorphing and emits the raw response, with no mapping step.
 */
package com.elrovik.face.data.repo

import api.service.RetrofitFactory
import com.elrovik.face.data.mode.param.ParamAnimal
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody.Companion.toRequestBody

internal fun Repository.swapAnimal(
    imgUrl:String,
    animalSpec:Int?,
) = flow {
    // A null animalSpec is left out of the JSON, since a default Gson instance skips null fields.
    val params = ParamAnimal(
        imgUrl = imgUrl,
        animalSpec = animalSpec,
    )
    val gson = Gson()
    val json = gson.toJson(params)
    val requestBody = json.toRequestBody()
    val response = RetrofitFactory.gomoApi().faceMorphing(requestBody)
    emit(response)
}
