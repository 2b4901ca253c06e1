/*
 * Waits 3 s, then calls verifyOrderOnce until it sets the break flag, sleeping 3 s after each
 * exception, and finally passes the result and error code to the callback.
 */
package com.elrovik.face.ui.subiap

import com.elrovik.face.utils.AppLog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun verifyOrderWithRetries(
    callBack: (Boolean, String) -> Unit,
    model: BaseSubIapViewModel
) {
    delay(3000)
    val retries = Ref.IntRef()
    val breakW = Ref.BooleanRef()
    val errorCode = Ref.ObjectRef<String>()
    // Error "0" stays in place on success and also when tran_id is missing.
    errorCode.element = "0"
    var success = false
    // The counter is checked before it is incremented, so at most six attempts run.
    while (retries.element <= 5 && !breakW.element) {
        retries.element++
        success = withContext(Dispatchers.IO) {
            verifyOrderOnce(model, retries, breakW, errorCode)
        }
        if (breakW.element) break
        if (!success) delay(3000) else breakW.element = true
    }
    AppLog.instance.logDebug("BaseSubIapViewModel", "verifyOrder  success=$success")
    callBack(success, errorCode.element)
}
