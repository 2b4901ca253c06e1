/*
 * Retrofit interface that posts a caller-built body to the root path and parses the reply as
 * ImageModerationResult.
 */
package api.service

import retrofit2.http.POST
import retrofit2.http.Body

import com.elrovik.face.data.mode.response.ImageModerationResult

import okhttp3.RequestBody

interface ImageModerationApi {
    @POST("/")
    suspend fun moderateImage(
        @Body body: RequestBody
    ): ImageModerationResult
}
