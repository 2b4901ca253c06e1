/*
 * Sends one gender-edit request built from an image URL and a coefficient, then emits the unmapped
 * API response to the collector the caller supplies.
 */
package com.elrovik.face.data.repo

import api.service.RetrofitFactory
import com.elrovik.face.data.mode.param.ParamGender
import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.FaceAgeResult
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody.Companion.toRequestBody

class RepositorySwapGender1(private val imgUrl: String,private val coeff: String) {

    suspend operator fun invoke(collector: FlowCollector<ApiResponse<FaceAgeResult>>) {
        val param = ParamGender(imgUrl,coeff)
        val gson: Gson = Gson()
        val json: String = gson.toJson(param)
        // The body is UTF-8 encoded, and no media type is attached.
        val body = json.toRequestBody()
        val response = RetrofitFactory.instance.api.styleGanFaceEdit(body)
        // The response is emitted once, and if the call throws, nothing is emitted.
        collector.emit(response)
    }

}
