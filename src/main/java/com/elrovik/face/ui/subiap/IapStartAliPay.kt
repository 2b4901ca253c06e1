/*
 * Saves a local record of an advance order, then hands its Alipay order string to the Alipay SDK
 * to start payment.
 */
package com.elrovik.face.ui.subiap

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.elrovik.face.data.db.InAppPurchaseOrder
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.data.remote.iap.AdvanceOrderRsp
import com.elrovik.face.data.remote.iap.Goods

internal suspend fun BaseSubIapViewModel.payIapWithAliPay(
    waitPayInfo: AdvanceOrderRsp,
    curGoods: Goods,
    activity: Activity
) {
    //记录下手机中的订单ID
    QDatabase.getInstanceLazy().dao.run {
        // Written before payment starts, so the local record exists whatever the payment outcome.
        insertIapOrder(
            InAppPurchaseOrder(
                waitPayInfo.tran_id,
                curGoods.code,
                curGoods.price,
                subscribeData.scene,
                styleData.styleName,
                entryType,
                entrySubType,
            )
        )
    }
    //开启第三方的支付
    val orderInfo = waitPayInfo.provider_alipay.order_string
    val payTask = PayTask(activity)
    // The returned result is ignored; false turns off the SDK's loading view.
    payTask.payV2(orderInfo, false)
}
