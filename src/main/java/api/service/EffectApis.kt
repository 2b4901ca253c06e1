/*
 * Retrofit interfaces for AI effects, face analysis, content audit and pet detection, one
 * interface per service. Most calls post a prepared JSON RequestBody and get an ApiResponse
 * wrapper. The Face++ calls in FaceApi instead send multipart parts and decode the body straight
 * into their own response types, and contentAudit likewise returns ImgAuditRsp without a wrapper.
 */
package api.service

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

import com.elrovik.face.data.mode.response.ApiResponse
import com.elrovik.face.data.mode.response.FaceAgeResult
import com.elrovik.face.data.mode.response.FaceAnalyseInfoVo
import com.elrovik.face.data.mode.response.FaceDetectData
import com.elrovik.face.data.mode.response.FacePlusPlusBaseRsp
import com.elrovik.face.data.mode.response.FacePlusPlusProRsp
import com.elrovik.face.data.mode.response.FaceSwapResult
import com.elrovik.face.data.mode.response.ImgAuditRsp
import com.elrovik.face.data.mode.response.PepDetectionRsp
import com.elrovik.face.data.mode.response.RspGraphicsQueue

import okhttp3.MultipartBody
import okhttp3.RequestBody

/** The AI-effect, face-analysis, audit and pet-detection services, one interface per server. */
interface FaceAgeApi {
    /**
     * faceAging and styleGanFaceEdit both answer the same FaceAgeResult shape.
     */
    @POST("/api/v1/face/aging")
    suspend fun faceAging(@Body body: RequestBody): ApiResponse<FaceAgeResult>

    @POST("/api/v1/face/style_gan_edit")
    suspend fun styleGanFaceEdit(@Body body: RequestBody): ApiResponse<FaceAgeResult>
}

/**
 * Swap, cartoon and morphing all answer FaceSwapResult, so a caller can handle their results the
 * same way.
 */
interface GomoApi {
    @POST("/api/v2/face/swap")
    suspend fun faceSwapV2(@Body body: RequestBody): ApiResponse<FaceSwapResult>

    @POST("/api/v1/face/cartoon")
    suspend fun cartoon(@Body body: RequestBody): ApiResponse<FaceSwapResult>

    @POST("/api/v1/face/morphing")
    suspend fun faceMorphing(@Body body: RequestBody): ApiResponse<FaceSwapResult>
}

interface FaceAnimalApi {
    @POST("/api/v1/face/detect")
    suspend fun faceDetect(@Body body: RequestBody): ApiResponse<FaceDetectData>

    @POST("/api/v1/face/instruct_pix2pix")
    suspend fun instructPix2Pix(@Body body: RequestBody): ApiResponse<FaceSwapResult>
}

/** Face++ shapes: multipart forms with api_key, api_secret and image_file. */
interface FaceApi {
    @Multipart
    @POST("/facepp/v3/detect")
    suspend fun detectFace(
        @Part apiKey: MultipartBody.Part,
        @Part apiSecret: MultipartBody.Part,
        @Part returnAttributes: MultipartBody.Part,
        @Part imageFile: MultipartBody.Part
    ): FaceAnalyseInfoVo

    @Multipart
    @POST("/facepp/v1/skinanalyze")
    suspend fun skinAnalyze(
        @Part apiKey: MultipartBody.Part,
        @Part apiSecret: MultipartBody.Part,
        @Part imageFile: MultipartBody.Part
    ): FacePlusPlusBaseRsp

    /**
     * Same form as skinAnalyze plus one more part, returnMaps, and it answers the larger
     * FacePlusPlusProRsp.
     */
    @Multipart
    @POST("/facepp/v1/skinanalyze_pro")
    suspend fun skinAnalyzePro(
        @Part apiKey: MultipartBody.Part,
        @Part apiSecret: MultipartBody.Part,
        @Part returnMaps: MultipartBody.Part,
        @Part imageFile: MultipartBody.Part
    ): FacePlusPlusProRsp

    /**
     * Unlike the Face++ calls above, crossDress posts a JSON body to an /api path and answers
     * ApiResponse<FaceAgeResult>.
     */
    @POST("/api/v1/face/cross_dress")
    suspend fun crossDress(@Body body: RequestBody): ApiResponse<FaceAgeResult>
}

/**
 * Creating and querying a task both answer the same RspGraphicsQueue shape.
 */
interface GraphicsApi {
    @POST("/api/v1/graphics/task/create")
    suspend fun createTask(@Body body: RequestBody): ApiResponse<RspGraphicsQueue>

    @POST("/api/v1/graphics/task/query")
    suspend fun queryTask(@Body body: RequestBody): ApiResponse<RspGraphicsQueue>
}

interface GoCloudApi {
    /**
     * No ApiResponse wrapper here: the body decodes straight into ImgAuditRsp.
     */
    @POST("/api/v1/content/audit")
    suspend fun contentAudit(@Body body: RequestBody): ImgAuditRsp
}

interface PepApi {
    @POST("/api/v1/pet/detection")
    suspend fun pepDetection(@Body body: RequestBody): ApiResponse<PepDetectionRsp>
}
