/*
 * Declares the Retrofit suspend endpoints for login, token refresh, basic profile fetch, logout
 * and account cancellation. Each body is a prebuilt RequestBody that is sent unchanged, and the
 * leading slash makes every path resolve from the host root.
 */
package com.elrovik.face.data.remote.account

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AccountService {
    @POST("/v3/wechat/login")
    suspend fun wechatLogin(@Header("Authorization") auth: String, @Body body: RequestBody): LoginRsp
    @POST("/v3/token/refresh")
    suspend fun refreshToken(@Header("Authorization") auth: String, @Body body: RequestBody): LoginRsp
    @GET("/v3/wechat/basic")
    suspend fun getBasic(@Header("X-Auth-Token") authToken: String): BasicRsp
    @POST("/v3/wechat/logout")
    suspend fun wechatLogout(
        @Header("Authorization") auth: String,
        @Body body: RequestBody
    ): ErrorResult
    @POST("/v3/wechat/cancellation/open_user")
    suspend fun cancelOpenUser(
        @Header("X-Auth-Token") authToken: String,
        @Body body: RequestBody
    ): RspLogoff
}
