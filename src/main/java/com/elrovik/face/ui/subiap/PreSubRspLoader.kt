/*
 * Requests a pre-subscription for a product by building a payload from its product_id and calling
 * the subscribe API with a fixed app name and the current time in milliseconds.
 */
package com.elrovik.face.ui.subiap

import api.service.RetrofitFactory
import com.elrovik.face.data.remote.go.PreSubRsp
import com.elrovik.face.data.remote.go.SUBPayload
import com.elrovik.face.data.remote.go.SubProduct
import subscribe.SubscribeApi

internal suspend fun fetchPreSub(subProduct: SubProduct): PreSubRsp {
    val subscribeApi: SubscribeApi = RetrofitFactory.instance.subscribeApi
    val currentTimeMillis = System.currentTimeMillis()
    val payload = SUBPayload.createPreSubPayload(subProduct.product_id)
    return subscribeApi.preSub("animalface", currentTimeMillis, payload)
}
