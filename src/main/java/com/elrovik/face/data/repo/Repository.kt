package com.elrovik.face.data.repo

import analytics.StatisticReporter
import api.service.RetrofitFactory
import com.elrovik.face.data.mode.param.DeviceIntegrated
import com.elrovik.face.data.mode.param.ParamPepDetection
import com.elrovik.face.data.mode.param.ParamPublish
import com.elrovik.face.data.mode.param.ParamRandomByTypesIntegrated
import com.elrovik.face.data.mode.param.ParamRandomIntegrated
import com.elrovik.face.data.mode.response.ApiResponse
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import okhttp3.RequestBody.Companion.toRequestBody

object Repository {

    /** 识别宠物 */
    fun pepDetection(imgUrl:String) = flow {
        // Nothing here runs until the flow is collected, and each collection sends a new request.
        val paramPepDetection = ParamPepDetection(imgUrl)
        val json = Gson().toJson(paramPepDetection)
        // toRequestBody() without a media type gives the JSON body no content type of its own.
        val body = json.toRequestBody()
        emit(RetrofitFactory.PEP_API().pepDetection(body))
    }.map {
        unwrapResponse(it)
    }

    /** 发布信息 */
    fun publish(text1:String,contentType:String,sourceUrl:String,coverUrl:String) = flow {
        val paramPublish = ParamPublish(text=text1,contentType=contentType, sourceUrl = sourceUrl, coverUrl = coverUrl)
        val json = Gson().toJson(paramPublish)
        val body = json.toRequestBody()
        emit(RetrofitFactory.BASIC_API().savePublishContent(body))
    }.map {
        unwrapResponse(it)
    }

    /** 类型随机内容 **/
    fun randomByType(contentType:Int,top:Boolean?) = flow {
        // Device and user ids are read when the flow is collected, not when randomByType is
        // called.
        val param = ParamRandomIntegrated(
            deviceId = DeviceIntegrated.deviceId,
            userId= StatisticReporter.userId,
            type = contentType,
            top = top
        )
        // Gson leaves null fields such as top out of the JSON by default.
        val json = Gson().toJson(param)
        val body = json.toRequestBody()
        emit(RetrofitFactory.INTEGRATED_API().findContentsByTypeOfRandom(body))
    }.map {
        unwrapResponse(it)
    }

    /** 类型集合随机内容 **/
    fun randomByTypes(type_list:MutableList<Int>?,top:Boolean?,size:Int?) = flow {
        val param = ParamRandomByTypesIntegrated(
            deviceId = DeviceIntegrated.deviceId,
            userId= StatisticReporter.userId,
            type_list = type_list,
            top = top,
            size = size
        )
        val json = Gson().toJson(param)
        val body = json.toRequestBody()
        emit(RetrofitFactory.INTEGRATED_API().randomContentsByTypes(body))
    }.map {
        unwrapResponse(it)
    }

    /**
     * Strips the ApiResponse envelope so collectors receive only its data.
     */
    private fun <T> unwrapResponse(response: ApiResponse<T>): T {
        return response.data
    }
}
