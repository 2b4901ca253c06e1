/*
 * Sends the same multipart upload as getSkinBasicsAnalyseFlow, but through skinAnalyzePro and with
 * an extra return_maps text field taken from the caller.
 */
package com.elrovik.face.data.repo

import api.service.RetrofitFactory
import com.elrovik.face.data.mode.response.FacePlusPlusProRsp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

internal fun getSkinMajorAnalyseFlow(
    returnMaps: String,
    imageFile: String
): Flow<FacePlusPlusProRsp> = flow<FacePlusPlusProRsp> {
    val apiKey = MultipartBody.Part.createFormData("api_key", "YOUR_FACEPP_API_KEY")
    val apiSecret =
        MultipartBody.Part.createFormData("api_secret", "YOUR_FACEPP_API_SECRET")
    // returnMaps is sent unchanged as a plain text form value, with no validation here.
    val returnMapsPart: MultipartBody.Part = MultipartBody.Part.createFormData("return_maps", returnMaps)
    val file: File = File(imageFile)
    val requestBody = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
    val imageFilePart = MultipartBody.Part.createFormData("image_file", file.name, requestBody)
    // Named arguments keep each of the four parts matched to its parameter, whatever the declared
    // order.
    val rsp = RetrofitFactory.faceApi().skinAnalyzePro(
        apiKey = apiKey,
        apiSecret = apiSecret,
        returnMaps = returnMapsPart,
        imageFile = imageFilePart
    )
    emit(rsp)
}
