/*
 * Retrofit service for order, goods and verification endpoints: each method is a suspending POST
 * that sends api_key and timestamp as query parameters and returns the parsed response body. The
 * timestamp default is evaluated per call, so each request carries the current epoch milliseconds
 * unless the caller passes one. Calls must run in a coroutine, and with Retrofit a non-2xx reply
 * throws HttpException instead of returning.
 */
package app.iap

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import com.elrovik.face.data.remote.iap.AdvanceOrderBody
import com.elrovik.face.data.remote.iap.AdvanceOrderRsp
import com.elrovik.face.data.remote.iap.GoodsBody
import com.elrovik.face.data.remote.iap.GoodsRsp
import com.elrovik.face.data.remote.iap.OrderRsp
import com.elrovik.face.data.remote.iap.PurchaseGoodsNumRsp
import com.elrovik.face.data.remote.iap.VerifyOrderBody
import com.elrovik.face.data.remote.iap.VerifyOrderRsp

interface IapApi {

    /**
     * Has no body default, so callers must build an AdvanceOrderBody.
     */
    @POST(value = "api/v1/advance_order")
    suspend fun advanceOrder(
        @Query(value = "api_key") apiKey: String = "YOUR_API_KEY",
        @Query(value = "timestamp") timestamp: Long = System.currentTimeMillis(),
        @Body body: AdvanceOrderBody
    ): AdvanceOrderRsp

    @POST(value = "api/v1/goods")
    suspend fun goods(
        @Query(value = "api_key") apiKey: String = "YOUR_API_KEY",
        @Query(value = "timestamp") timestamp: Long = System.currentTimeMillis(),
        @Body body: GoodsBody = GoodsBody()
    ): GoodsRsp

    /**
     * 账号已购商品特权
     * **/
    @POST(value = "api/v1/account/purchase_goods_num")
    suspend fun purchaseGoodsNum(
        @Query(value = "api_key") apiKey: String = "YOUR_API_KEY",
        @Query(value = "timestamp") timestamp: Long = System.currentTimeMillis(),
        @Body body: GoodsBody = GoodsBody(),
        @Header(value = "X-Account-Id") accountId: String
    ): List<PurchaseGoodsNumRsp>

    /**
     * order and verifyOrder both take a VerifyOrderBody but hit different paths and return
     * different types.
     */
    @POST(value = "api/v1/order")
    suspend fun order(
        @Query(value = "api_key") apiKey: String = "YOUR_API_KEY",
        @Query(value = "timestamp") timestamp: Long = System.currentTimeMillis(),
        @Body body: VerifyOrderBody
    ): OrderRsp

    @POST(value = "api/v1/verify_order")
    suspend fun verifyOrder(
        @Query(value = "api_key") apiKey: String = "YOUR_API_KEY",
        @Query(value = "timestamp") timestamp: Long = System.currentTimeMillis(),
        @Body body: VerifyOrderBody
    ): VerifyOrderRsp
}
