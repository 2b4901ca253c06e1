/*
 * Wraps remote API calls in Kotlin flows that hand collectors only the response payload. Most
 * request methods here follow one path: build a parameter object, serialize it with Gson into an
 * OkHttp request body, emit the Retrofit result from inside flow {}, then map it through
 * unwrapResponse, which fails the flow on a nonzero code or missing data. Flows built with flow {}
 * do nothing until collected, and each collection sends the request again. Several public
 * functions are aliases that delegate to one shared helper, and a nested paging source loads
 * recommended materials one page at a time.
 */
package com.elrovik.face.data.repo

import analytics.StatisticReporter
import android.net.Uri
import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.service.RetrofitFactory
import com.elrovik.face.data.db.Dress
import com.elrovik.face.data.mode.constant.MaterialConstant
import com.elrovik.face.data.mode.param.ParamGetModuleTree
import com.elrovik.face.data.mode.response.AliOssResult
import com.elrovik.face.data.mode.response.FaceAgeResult
import com.elrovik.face.data.mode.response.FaceDetectData
import com.elrovik.face.data.mode.response.ImageModerationResult
import com.elrovik.face.data.mode.response.ImgAuditRsp
import com.elrovik.face.data.mode.response.Material
import com.elrovik.face.data.mode.response.ModuleInfoVo
import com.elrovik.face.data.mode.response.PublishShareContentInfoVo
import com.elrovik.face.data.mode.response.SubModuleResult
import com.elrovik.face.data.mode.response.WallPaperModuleResult
import com.elrovik.face.data.remote.exception.ApiException
import com.elrovik.face.data.mode.param.DeviceIntegrated
import com.elrovik.face.data.mode.param.ParamPepDetection
import com.elrovik.face.data.mode.param.ParamPublish
import com.elrovik.face.data.mode.param.ParamRandomByTypesIntegrated
import com.elrovik.face.data.mode.param.ParamRandomIntegrated
import com.elrovik.face.data.mode.response.ApiResponse
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import okhttp3.RequestBody.Companion.toRequestBody

object Repository {

    /** 识别宠物 */
    fun pepDetection(imgUrl:String) = flow {
        val paramPepDetection = ParamPepDetection(imgUrl)
        val json = Gson().toJson(paramPepDetection)
        val body = json.toRequestBody()
        // The suspend call runs on the collector's coroutine. A network exception thrown here
        // reaches the collector without anything being emitted.
        emit(RetrofitFactory.PEP_API().pepDetection(body))
    }.map {
        // The emitted value is the unwrapped data. An error response ends the flow with
        // ApiException instead of emitting.
        unwrapResponse(it)
    }

    /** 发布信息 */
    fun publish(text1:String,contentType:String,sourceUrl:String,coverUrl:String) = flow {
        // The function's names differ from the JSON fields: sourceUrl is sent as mediaUrl and
        // coverUrl as cover_img.
        val paramPublish = ParamPublish(text1=text1,contentType=contentType, mediaUrl = sourceUrl, cover_img = coverUrl)
        val json = Gson().toJson(paramPublish)
        val body = json.toRequestBody()
        emit(RetrofitFactory.BASIC_API().savePublishContent(body))
    }.map {
        unwrapResponse(it)
    }

    /** 类型随机内容 **/
    fun randomByType(contentType:Int,top:Boolean?) = flow {
        // Device info and StatisticReporter.userId are read when the flow is collected, not when
        // randomByType is called. A null top is left out of the JSON, because a default Gson
        // instance skips null fields.
        val param = ParamRandomIntegrated(
            device = DeviceIntegrated.create(),
            phone_id = StatisticReporter.userId,
            type = contentType,
            top = top
        )
        val json = Gson().toJson(param)
        val body = json.toRequestBody()
        emit(RetrofitFactory.INTEGRATED_API().findContentsByTypeOfRandom(body))
    }.map {
        unwrapResponse(it)
    }

    /** 类型集合随机内容 **/
    fun randomByTypes(type_list:MutableList<Int>?,top:Boolean?,size:Int?) = flow {
        // With the default Gson instance, any of type_list, top or size that is null is omitted
        // from the body rather than sent as null.
        val param = ParamRandomByTypesIntegrated(
            device = DeviceIntegrated.create(),
            phone_id = StatisticReporter.userId,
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
     * Strips the ApiResponse envelope so collectors receive only its data. An error code or a
     * missing data field fails the flow with the server's message.
     */
    private fun <T> unwrapResponse(response: ApiResponse<T>): T {
        // Only code 0 with non-null data passes. For example, code 0 with null data throws, and so
        // does code 5 with data present. The exception carries the server's message.
        if (response.code != 0 || response.data == null) throw ApiException(response.message)
        return response.data
    }

    val instance get() = this

    /**
     * Each of these delegates to unwrapResponse, so they all apply the same success rule.
     */
    fun <T> mapResponse(response: ApiResponse<T>): T = unwrapResponse(response)
    fun <T> handleResponse(response: ApiResponse<T>): T = unwrapResponse(response)
    fun toSubModuleResult(response: ApiResponse<SubModuleResult>) = unwrapResponse(response)
    fun <T> ApiResponse<T>.convert(): T = unwrapResponse(this)
    /**
     * Because of erasure, the cast to T is not checked here. A wrong T surfaces only where the
     * caller uses the returned value.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> unwrap(response: ApiResponse<*>): T = unwrapResponse(response) as T

    /**
     * Wrapping the helper call in flow {} delays the request until collection.
     */
    fun getModuleTree(param: ParamGetModuleTree): Flow<ModuleInfoVo> = ModuleTreeMapFlow(flow { getModuleTreeFlow(param) })
    fun getWall(): Flow<WallPaperModuleResult> = GetWallFlow(flow { requestWallPapers() })
    fun getSubDes(): Flow<SubModuleResult> = SubDesMappedFlow(getSubDesFlow())
    fun getRankV2(type: String, pageSize: Int, page: Int): Flow<List<Material>> = RankV2MapFlow(getRankV2Flow(type, pageSize, page))
    fun randomShareByTypes(typeList: List<Int>?, top: Boolean?, size: Int?): Flow<List<PublishShareContentInfoVo>> =
        RandomShareByTypesMapFlow(flow { randomShareByTypesBody(typeList, top, size) })
    fun materialLike(cid: String, like: MaterialConstant.Like): Flow<String> = MaterialLikeFlow(flow { requestMaterialLike(cid, like) })

    /** The pet dress templates, as the dress table stores them. */
    val dress: Flow<List<Dress>>
        get() = GetDressMapFlow(getDressFlow()).map { rsp ->
            rsp.child1List.map { Dress(it.dressId, 0, it.imgUrl, it.child2List[0].resZipUrl, it.price) }
        }

    fun swapGender(imgUrl: String, coeff: String): Flow<FaceAgeResult> =
        flow { RepositorySwapGender1(imgUrl, coeff)(this) }.map { unwrapResponse(it) }
    /**
     * Unlike swapGender, this applies no unwrapResponse, so the flow yields whatever the helper
     * emits.
     */
    fun transformFaceWithAge(age: Int, photoUrl: String): Flow<FaceAgeResult> =
        flow { RepositoryTransformFaceWithAge1(photoUrl, age)(this) }
    /**
     * hairStyle is parsed when crossDress is called, not on collection. For example, "3" becomes
     * 3, while a non-numeric string throws NumberFormatException at once.
     */
    fun crossDress(imgUrl: String, hairStyle: String): Flow<FaceAgeResult> =
        crossDressFlow(imgUrl, hairStyle.toInt()).map { unwrapResponse(it) }
    fun crossDressCreate(imgUrl: String, hairStyle: Int, isVip: Boolean) = crossDressCreateFlow(imgUrl, hairStyle, isVip).mapCrossDressCreate()
    fun crossDressQuery(taskId: Long) = crossDressQueryFlow(taskId).mapCrossDressQuery()
    /**
     * The id is parsed eagerly: "42" becomes 42L, and a non-numeric id throws before any flow
     * exists.
     */
    fun queryGenerateImg(taskId: String) = crossDressQuery(taskId.toLong())

    fun faceDetect(imgUrl: String): Flow<FaceDetectData> = FaceDetectMapFlow(faceDetectFlow(imgUrl))
    /**
     * The helper takes returnAttributes first, the reverse of this function's parameter order.
     */
    fun getFaceAnalyse(imageFile: String, returnAttributes: String) = faceAnalyseFlow(returnAttributes, imageFile)
    fun getSkinBasicsAnalyse(imageFile: String) = getSkinBasicsAnalyseFlow(imageFile)
    /**
     * The helper takes returnMaps before imageFile, the reverse of this function's parameter
     * order.
     */
    fun getSkinMajorAnalyse(imageFile: String, returnMaps: String) = getSkinMajorAnalyseFlow(returnMaps, imageFile)
    fun imageAudit(imgUrl: String): Flow<ImgAuditRsp> = flow { requestImageAudit(imgUrl) }
    fun imageModeration(imgUrl: String): Flow<ImageModerationResult> = flow { requestImageModeration(imgUrl) }

    fun uploadFile(uri: Uri, extension: String = "jpg"): Flow<AliOssResult> = flow { RepositoryUploadFile1(uri, extension).invoke(this) }
    /**
     * Each of these three delegates to uploadFile with the default "jpg" extension.
     */
    fun uploadPhoto(uri: Uri) = uploadFile(uri)
    fun upLoadFile(uri: Uri) = uploadFile(uri)
    fun downLoadFile(uri: Uri) = uploadFile(uri)
    /**
     * cover is nullable, so a call may supply the source alone.
     */
    fun uploadFiles(source: Uri, sourceExtension: String, cover: Uri?, coverExtension: String): Flow<List<AliOssResult>> =
        flow { RepositoryUploadFile2(source, sourceExtension, cover, coverExtension)(this) }
    fun delFile(objectName: String) = delFileFlow(objectName)
    fun downPhoto(url: String) = downPhotoFlow(url)
    fun downMovie(url: String) = downMovieFlow(url)

    /** Recommended materials of one type, page by page (pages start at 1). */
    class RecmTypePagingSource(private val type: String) : PagingSource<Int, Material>() {
        // A null refresh key makes load fall back to page 1, so a refresh always restarts from the
        // first page.
        override fun getRefreshKey(state: PagingState<Int, Material>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Material> = try {
            val page = params.key ?: 1
            // params.loadSize serves as the page size. first() takes the single emission, and a
            // failed unwrap throws into the catch below.
            val list = getRecmTypeListFlow(type, params.loadSize, page).map { unwrapResponse(it) }.first()
            // Page 1 has no previous key, and an empty list sets no next key, which ends paging.
            // For example, page 3 returning 20 items gives prev 2 and next 4.
            LoadResult.Page(list, if (page == 1) null else page - 1, if (list.isEmpty()) null else page + 1)
        } catch (e: Exception) {
            // Any Exception, ApiException included, becomes LoadResult.Error, so the Paging
            // library reports a failed load instead of the exception propagating.
            LoadResult.Error(e)
        }
    }
}
