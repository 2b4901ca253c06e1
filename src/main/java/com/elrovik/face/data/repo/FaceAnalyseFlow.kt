/*
 * Builds a multipart request from credentials, the requested attribute list and a local image
 * file, sends it through the face API's detect call, and emits the reply once for each collection.
 */
package com.elrovik.face.data.repo

import api.service.RetrofitFactory
import java.io.File
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal fun faceAnalyseFlow(returnAttributes: String, imageFile: String) = flow {
    val apiKeyPart           = MultipartBody.Part.createFormData("api_key", "YOUR_API_KEY")
    val apiSecretPart        = MultipartBody.Part.createFormData("api_secret", "YOUR_API_SECRET")
    val returnAttributesPart = MultipartBody.Part.createFormData("return_attributes", returnAttributes)

    val file = File(imageFile)
    // The file is read only when OkHttp writes the body, so a bad path fails during the call
    // below, not here.
    val body = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
    val imageFilePart = MultipartBody.Part.createFormData("image_file", file.name, body)


    val data = RetrofitFactory.instance.faceApi.detectFace(apiKeyPart, apiSecretPart, returnAttributesPart, imageFilePart)
    emit(data)
}
