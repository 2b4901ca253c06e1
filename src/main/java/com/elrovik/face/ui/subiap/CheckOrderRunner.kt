/*
 * Asks the subscribe server for the pending transaction's state on the IO dispatcher, stores it in
 * payState, then passes it to the callback.
 */
package com.elrovik.face.ui.subiap

import api.service.RetrofitFactory
import com.elrovik.face.data.remote.go.SUBPayload
import com.elrovik.face.utils.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BaseSubIapViewModel.runCheckOrder(callBack: (Int) -> Unit) {
    try {
        val checkOrderRsp = withContext(Dispatchers.IO) {
            RetrofitFactory.instance.subscribeApi()
                .checkOrder(
                    "animalface",
                    System.currentTimeMillis(),
                    SUBPayload.createCheckOrderStatePayload(preSubRsp!!.tran_id)
                )
        }
        AppLog.instance.logDebug("BaseSubIapViewModel", "checkOrderRsp = $checkOrderRsp")
        payState = checkOrderRsp.tran_state
        // States 1, 2 and 5 stop the timer; any other state leaves it running.
        if (payState == 1 || payState == 2 || payState == 5) {
            cancelTimer()
        }
        callBack(checkOrderRsp.tran_state)
    } catch (e: Exception) {
        // Any failure, a null preSubRsp included, stops the timer and is reported as state 2.
        cancelTimer()
        payState = 2
        callBack(2)
        e.printStackTrace()
        AppLog.instance.logDebug("BaseSubIapViewModel", "e = $e")
    }
}
