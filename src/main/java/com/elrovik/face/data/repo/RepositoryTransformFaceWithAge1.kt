/*
 * Posts a photo URL and target age as a Gson JSON body to the face-aging endpoint, then emits the
 * result of Repository.mapResponse once.
 */
package com.elrovik.face.data.repo

import api.service.RetrofitFactory
import com.elrovik.face.data.mode.param.ParamFaceAge
import com.elrovik.face.data.mode.response.FaceAgeResult
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody.Companion.toRequestBody

class RepositoryTransformFaceWithAge1(private val photoUrl:String,private val age:Int) {

    suspend operator fun invoke(collector: FlowCollector<FaceAgeResult>) {
        val param = ParamFaceAge(photoUrl, age)
        val gson: Gson = Gson()
        val json: String = gson.toJson(param)
        val body = json.toRequestBody()
        val response = RetrofitFactory.instance.api.faceAging(body)
        // Unlike the gender request, the raw response is mapped before it is emitted.
        val data = Repository.mapResponse(response)
        collector.emit(data)
    }

}
