/*
 * Retrofit endpoints that fetch module trees and published content and report like and share
 * stats. Each method takes a RequestBody built by the caller and suspends until the ApiResponse
 * arrives. Some paths are declared more than once with different result types: getModuleTree is
 * used by three methods and random_by_types by two, so the method a caller picks decides how the
 * same reply is parsed.
 */
package api.service

import retrofit2.http.POST
import retrofit2.http.Body

import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.ModuleInfoVo
import com.elrovik.face.data.mode.response.PublishContentInfoVo
import com.elrovik.face.data.mode.response.PublishShareContentInfoVo
import com.elrovik.face.data.mode.response.SubModuleResult
import com.elrovik.face.data.mode.response.WallPaperModuleResult

import okhttp3.RequestBody

interface PublishApi {

    @POST("/api/v1/module/getModuleTree")
    suspend fun getModuleTree(@Body body: RequestBody): ApiResponse<ModuleInfoVo>

    /**
     * Same path as getModuleTree, but the reply data is parsed as WallPaperModuleResult.
     */
    @POST("/api/v1/module/getModuleTree")
    suspend fun getWallPaperModuleTree(@Body body: RequestBody): ApiResponse<WallPaperModuleResult>

    /**
     * Same path again, with the data parsed as SubModuleResult.
     */
    @POST("/api/v1/module/getModuleTree")
    suspend fun getSubModuleTree(@Body body: RequestBody): ApiResponse<SubModuleResult>

    @POST("/api/v1/publish/content/list")
    suspend fun listContents(@Body body: RequestBody): ApiResponse<List<PublishContentInfoVo>>

    @POST("/api/v1/publish/content/find_by_type_of_random")
    suspend fun findContentsByTypeOfRandom(@Body body: RequestBody): ApiResponse<List<PublishContentInfoVo>>

    @POST("/api/v1/publish/content/random_by_types")
    suspend fun randomContentsByTypes(@Body body: RequestBody): ApiResponse<List<PublishContentInfoVo>>

    /**
     * Shares the random_by_types path with randomContentsByTypes, but parses each item as
     * PublishShareContentInfoVo.
     */
    @POST("/api/v1/publish/content/random_by_types")
    suspend fun randomShareContents(@Body body: RequestBody): ApiResponse<List<PublishShareContentInfoVo>>

    @POST("/api/v1/publish/content/recommend")
    suspend fun recommendContents(@Body body: RequestBody): ApiResponse<List<PublishContentInfoVo>>

    @POST("/api/v1/publish/content/stat/like")
    suspend fun likeContent(@Body body: RequestBody): ApiResponse<String>

    @POST("/api/v1/publish/content/stat/share")
    suspend fun shareStat(@Body body: RequestBody): ApiResponse<Unit>
}
