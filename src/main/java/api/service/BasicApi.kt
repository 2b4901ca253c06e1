/*
 * Retrofit interface to the materials back end. Each call posts a prepared RequestBody to its path
 * and returns the answer wrapped in ApiResponse. The exception is downloadUrl, which sends a GET
 * to an absolute url and returns the raw body.
 */
package api.service

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.DressRsp
import com.elrovik.face.data.mode.response.Material
import com.google.gson.JsonArray

import okhttp3.RequestBody
import okhttp3.ResponseBody

/** The materials back end: dress templates, material lists and likes, publishing, downloads. */
interface BasicApi {
    @POST("/api/v1/module/all")
    suspend fun moduleAll(@Body body: RequestBody): ApiResponse<DressRsp>

    @Streaming
    @GET
    suspend fun downloadUrl(@Url url: String): ResponseBody

    @POST("/api/v1/material/random_type_list")
    suspend fun randomTypeList(@Body body: RequestBody): ApiResponse<List<Material>>

    /**
     * Same path as orderByLikeNumMaterials. This call keeps the data as a raw JsonArray, while the
     * other has Gson map it to Material items.
     */
    @POST("/api/v1/material/order_by_like_num")
    suspend fun orderByLikeNum(@Body body: RequestBody): ApiResponse<JsonArray>

    @POST("/api/v1/material/order_by_like_num")
    suspend fun orderByLikeNumMaterials(@Body body: RequestBody): ApiResponse<List<Material>>

    @POST("/api/v1/material/recm_type_list")
    suspend fun recmTypeList(@Body body: RequestBody): ApiResponse<List<Material>>

    @POST("/api/v1/material/recm_list")
    suspend fun recmList(@Body body: RequestBody): ApiResponse<JsonArray>

    @POST("/api/v1/material/like")
    suspend fun like(@Body body: RequestBody): ApiResponse<String>

    @POST("/api/v1/publish/content/save")
    suspend fun savePublishContent(@Body body: RequestBody): ApiResponse<String>
}
