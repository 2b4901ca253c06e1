/*
 * Requests the subscription product list from the subscribe API, sending the app tag, current time
 * in milliseconds and a generated payload.
 */
package com.elrovik.face.ui.subiap

import api.service.RetrofitFactory
import com.elrovik.face.data.remote.go.SUBPayload
import com.elrovik.face.data.remote.go.SubProduct

internal suspend fun BaseSubIapViewModel.requestSubProducts(): List<SubProduct> {
    return RetrofitFactory.instance.subscribeApi().subProducts(
        "animalface",
        System.currentTimeMillis(),
        SUBPayload.createSUBPayload()
    )
}
