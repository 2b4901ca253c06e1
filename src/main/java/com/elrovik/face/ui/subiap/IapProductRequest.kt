/*
 * Fetches in-app goods from the IAP API and returns the response.
 */
package com.elrovik.face.ui.subiap

import api.service.RetrofitFactory
import com.elrovik.face.data.remote.iap.GoodsRsp

internal suspend fun BaseSubIapViewModel.requestIapGoods(): GoodsRsp {
    return RetrofitFactory.instance.iapApi().goods()
}
