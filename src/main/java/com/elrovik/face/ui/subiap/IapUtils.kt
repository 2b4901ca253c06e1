/*
 * Checks locally saved in-app purchase orders with the server and, for confirmed payments, grants
 * the privilege that matches the product code. verifyIapOrder loops over the stored orders and
 * calls the verify API for each one. It deletes each order once the server answers, then reports
 * payment and A/B-test statistics and shows a toast. obtainPetGoods is called only for the
 * permanent VIP product; it gives the selected pet a free "subscribe" goods item.
 */
package com.elrovik.face.ui.subiap

import android.widget.Toast
import analytics.StatisticParams
import analytics.StatisticReporter
import api.service.RetrofitFactory
import com.elrovik.face.App
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.data.pet.Goods
import com.elrovik.face.data.pet.PetApi
import com.elrovik.face.data.remote.iap.VerifyOrderBody
import com.elrovik.face.utils.PrivilegeManager
import com.elrovik.face.utils.SharedPrefsUtil
import com.animalface.camera.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import activation.ActivationHelper

object IapUtils {

    /**
     * 只对自己前置保存的订单做校验
     */
    suspend fun verifyIapOrder() {
        // The DAO may return null, and then nothing runs. Each order has its own try block, so an
        // order whose check fails does not stop the orders after it.
        QDatabase.instance.dao.getIapOrders()?.forEach {
            try {
                val res = RetrofitFactory.iapApi.verifyOrder(body = VerifyOrderBody(tran_id = it.tranId))
                val paySuccess = res.pay_success
                // 无论校验结果如何，都移除本地保存的订单
                QDatabase.instance.dao.deleteIapOrder(it.tranId)
                if (paySuccess) {
                    // The first code that contains a matching substring wins. An unmatched paid
                    // code grants nothing but is still reported, and the toast still shows.
                    when {
                        it.code.contains("animalface.vip.permanent") -> {
                            //Pro订阅
                            PrivilegeManager.setVipPermanent(true)
                            obtainPetGoods()
                        }
                        it.code.contains("animalface.skinpro.time1") -> {
                            //Pro皮肤1次
                            PrivilegeManager.addProSkinApiCount(1)
                        }
                        it.code.contains("animalface.skinpro.time5") -> {
                            //Pro皮肤5次
                            PrivilegeManager.addProSkinApiCount(5)
                        }
                        it.code.contains("animalface.skinpro.permanent") -> {
                            //Pro皮肤无限
                            PrivilegeManager.setProSkinApiUnlimited(true)
                        }
                    }

                    // Two events go out with the same attributes: first a subscribe event, then a
                    // keyAction event. In both, the transaction id fills attribute1 and
                    // attribute2.
                    com.selmeno.v2.TTKEventParam().apply {
                        eventType = com.selmeno.v2.TTKEventParam.EventType.subscribe
                        attribute1 = it.tranId
                        attribute2 = it.tranId
                        attribute3 = it.code
                        attribute4 = it.price.toString()
                    }.let { param -> ActivationHelper.reportEvent(App.application, param) }

                    com.selmeno.v2.TTKEventParam().apply {
                        eventType = com.selmeno.v2.TTKEventParam.EventType.keyAction
                        attribute1 = it.tranId
                        attribute2 = it.tranId
                        attribute3 = it.code
                        attribute4 = it.price.toString()
                    }.let { param -> ActivationHelper.reportEvent(App.application, param) }

                    // A confirmed payment is logged with operation code j006 and result "1".
                    StatisticReporter.reportPayment(
                        StatisticParams(
                            statisticObj = it.code,
                            entrance = it.scene,
                            operationCode = "j006",
                            position = it.tranId,
                            mk1 = it.style,
                            result = "1",
                            tab = "ALIPAY",
                            orderType = "1"
                        )
                    )
                    StatisticReporter.reportAbTest(
                        StatisticParams(statisticObj = it.code,
                            entrance = it.scene,
                            operationCode = "sub_type_a000",
                            position = it.logPosition,
                            associatedObj = it.logAssociatedObj,
                            tab = it.style)
                    )

                    // Toast has to be shown on the main thread, so this step switches away from
                    // the caller's dispatcher.
                    withContext(Dispatchers.Main) { Toast.makeText(App.application, R.string.pay_succeed, Toast.LENGTH_SHORT).show() }
                } else {
                    // A payment the server rejects is logged as c000 with result "1".
                    StatisticReporter.reportPayment(
                        StatisticParams(
                            statisticObj = it.code,
                            entrance = it.scene,
                            operationCode = "c000",
                            mk1 = it.style,
                            result = "1",
                            tab = "ALIPAY",
                            orderType = "1"
                        )
                    )
                }
            } catch (e: Exception) {
                // Request or processing errors are logged as c000 with result "3", which separates
                // them from a rejected payment.
                e.printStackTrace()
                StatisticReporter.reportPayment(
                    StatisticParams(
                        statisticObj = it.code,
                        entrance = it.scene,
                        operationCode = "c000",
                        mk1 = it.style,
                        result = "3",
                        tab = "ALIPAY",
                        orderType = "1"
                    )
                )
            }
        }
    }

    suspend fun obtainPetGoods() {
        // -1 is the default when no pet has been selected.
        val selPetId = SharedPrefsUtil.getLong2("SELECTED_PET_ID", -1)
        if (selPetId == -1L) {
            // With no selected pet, a flag is stored and no goods are granted.
            SharedPrefsUtil.putBoolean2("SUBSCRIBE_ADD_PET_GOODS_FLAG", true)
            return
        }
        // The lookup runs on the IO dispatcher. A null pet skips the grant without any error.
        val pet = withContext(Dispatchers.IO) { PetApi.getPetById(selPetId) }
        pet?.let {
            withContext(Dispatchers.IO) {
                // The grant is a goods item with id "subscribe", price 0 and gold 0. The
                // completion callback is left empty.
                PetApi.obtainGoods(
                    pet.id,
                    Goods(
                        id = "subscribe",
                        price = 0.0f,
                        gold = 0
                    )
                ) {}
            }
        }
    }

}
