/*
 * Declares the Retrofit endpoints of the subscription back end. Every call is a suspending POST
 * that sends the app name and a timestamp as query parameters and a SUBPayload as its body.
 * Retrofit decodes the response into the declared return type, and a failed call throws to the
 * caller's coroutine.
 */
package subscribe

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

import com.elrovik.face.data.remote.go.CheckOrderRsp
import com.elrovik.face.data.remote.go.PreSubRsp
import com.elrovik.face.data.remote.go.SUBPayload
import com.elrovik.face.data.remote.go.SubProduct
import com.elrovik.face.data.remote.go.SubTranOrder

/** The subscription back end: products, pre-orders, order state, the account's subscriptions. */
interface SubscribeApi {
    /**
     * The only endpoint that also sends the account id, as an X-Account-Id header; it returns the
     * account's orders as a list.
     */
    @POST("/api/v1/sub/subscribes")
    suspend fun querySubscribes(
        @Query("app") app: String,
        @Query("timestamp") timestamp: Long,
        @Body payload: SUBPayload,
        @Header("X-Account-Id") accountId: String
    ): List<SubTranOrder>

    @POST("/api/v1/sub/products")
    suspend fun subProducts(
        @Query("app") app: String,
        @Query("timestamp") timestamp: Long,
        @Body payload: SUBPayload
    ): List<SubProduct>

    @POST("/api/v1/sub/pre_sub")
    suspend fun preSub(
        @Query("app") app: String,
        @Query("timestamp") timestamp: Long,
        @Body payload: SUBPayload
    ): PreSubRsp

    @POST("/api/v1/sub/check_order")
    suspend fun checkOrder(
        @Query("app") app: String,
        @Query("timestamp") timestamp: Long,
        @Body payload: SUBPayload
    ): CheckOrderRsp

    /**
     * Returns a bare Boolean instead of a response object.
     */
    @POST("/api/v1/sub/cancel")
    suspend fun cancel(
        @Query("app") app: String,
        @Query("timestamp") timestamp: Long,
        @Body payload: SUBPayload
    ): Boolean
}
