/*
 * Creates an advance order for a one-time purchase by posting the goods' price as amount and its
 * code as product_code, returning the server's response.
 */
package com.elrovik.face.ui.subiap

import api.service.RetrofitFactory
import com.elrovik.face.data.remote.iap.AdvanceOrderBody
import com.elrovik.face.data.remote.iap.AdvanceOrderRsp
import com.elrovik.face.data.remote.iap.Goods
import app.iap.IapApi

internal suspend fun preIapAdvanceOrderRsp(goods: Goods): AdvanceOrderRsp {
    val iapApi: IapApi = RetrofitFactory.instance.iapApi
    val body = AdvanceOrderBody(
        amount = goods.price,
        product_code = goods.code
    )
    return iapApi.advanceOrder(body = body)
}
