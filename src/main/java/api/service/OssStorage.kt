package api.service

import android.net.Uri
import com.alibaba.sdk.android.oss.model.DeleteObjectResult
import com.elrovik.face.App
import com.elrovik.face.data.mode.response.AliOssResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/** The file store's calls on the back end: an upload answers the stored object's name and url. */
interface FileApi {
    @Multipart
    @POST("/api/v1/file/upload")
    suspend fun upload(@Part file: MultipartBody.Part): AliOssResult

    @POST("/api/v1/file/delete")
    suspend fun delete(@Query("object_name") objectName: String): Int
}

/**
 * Object storage for the user's pictures and videos: uploads a local file to the back end's file
 * store, which answers the object name and the url it can be downloaded from.
 */
object OssStorage {
    val instance get() = this

    suspend fun upload(uri: Uri, extension: String): AliOssResult {
        val bytes = App.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        val body = bytes.toRequestBody("application/octet-stream".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("file", "${System.currentTimeMillis()}.$extension", body)
        return RetrofitFactory.fileApi.upload(part)
    }

    suspend fun deleteObject(objectName: String): DeleteObjectResult {
        val result = DeleteObjectResult()
        result.statusCode = RetrofitFactory.fileApi.delete(objectName)
        return result
    }
}
