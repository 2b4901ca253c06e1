/*
 * Makes one server check of the current advance order and reports back through shared refs.
 */
package com.elrovik.face.ui.subiap

import api.service.RetrofitFactory
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.data.remote.iap.VerifyOrderBody
import com.elrovik.face.utils.AppLog
import app.iap.IapApi
import kotlin.jvm.internal.Ref

internal suspend fun verifyOrderOnce(
    model: BaseSubIapViewModel,
    retries: Ref.IntRef,
    breakW: Ref.BooleanRef,
    errorCode: Ref.ObjectRef<String>
): Boolean {
    // A null or empty tran_id sets the break flag and returns false, leaving the error code
    // unchanged.
    val tranId: String? = model.advanceOrderRsp?.tran_id
    AppLog.instance.logDebug("BaseSubIapViewModel", "verifyOrder  retries=" + retries.element + " ; tranId=" + tranId)
    var result = false
    if (tranId != null && tranId.length != 0) {
        try {
            val iapApi: IapApi = RetrofitFactory.instance.iapApi
            val body = VerifyOrderBody(tran_id = tranId)
            val verifyOrderRsp = iapApi.verifyOrder(body = body)
            val paySuccess = verifyOrderRsp.pay_success
            // The local order row is deleted whenever the server answers, paid or not.
            QDatabase.instanceLazy.dao.deleteIapOrder(tranId)
            if (!paySuccess) {
                // An answer of "unpaid" sets error "1".
                errorCode.element = "1"
            }
            AppLog.instance.logDebug("BaseSubIapViewModel", "verifyOrder  result=$paySuccess")
            breakW.element = true
            return paySuccess
        } catch (e: Exception) {
            e.printStackTrace()
            errorCode.element = "3"
        }
    } else {
        breakW.element = true
    }
    return result
}
