/*
 * Starts an Alipay payment with the order string in res_params, with the SDK's loading indicator
 * turned on.
 */
package com.elrovik.face.ui.subiap

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.elrovik.face.data.remote.go.PreSubRsp

internal fun paySubWithAliPay(
    activity: Activity,
    data: PreSubRsp,
    model: BaseSubIapViewModel
) {
    PayTask(activity).payV2(data.res_params, true)
    model.subIapEvent?.onLoadFailed()
}
