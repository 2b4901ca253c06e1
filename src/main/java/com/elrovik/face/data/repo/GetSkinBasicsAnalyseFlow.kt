/*
 * Uploads a local image as a multipart form, together with credential fields, to the skin analysis
 * call and emits its response once per collection. The file is only opened when the request body
 * is written, so a missing path fails during the call rather than when the flow is built.
 */
package com.elrovik.face.data.repo

import api.service.RetrofitFactory
import com.elrovik.face.data.mode.response.FacePlusPlusBaseRsp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

internal fun getSkinBasicsAnalyseFlow(imageFile: String): Flow<FacePlusPlusBaseRsp> =
    flow {
        val apiKey = MultipartBody.Part.createFormData(
            "api_key",
            "YOUR_FACEPP_API_KEY"
        )
        val apiSecret = MultipartBody.Part.createFormData(
            "api_secret",
            "YOUR_FACEPP_API_SECRET"
        )
        val file: File = File(imageFile)
        val requestBody = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("image_file", file.name, requestBody)
        val rsp = RetrofitFactory
            .faceApi().skinAnalyze(
                apiKey,
                apiSecret,
                part
            )
        emit(rsp)
    }
