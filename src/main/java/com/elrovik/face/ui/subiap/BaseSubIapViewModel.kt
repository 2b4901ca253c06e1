/*
 * Runs the Alipay purchase flows behind the payment screens for two kinds of product: one-time
 * goods (iap) and subscriptions (sub). Each pay call reports the click and checks that Alipay is
 * installed. It then requests a prepay on the IO dispatcher, stores the answer in advanceOrderRsp
 * or preSubRsp and hands it to Alipay. The screen then polls with verifyOrder or checkOrder, and
 * the attempt ends with finishIapPayment or finishSubPayment on success, or with clearIapPayment
 * or clearSubPayment otherwise. The pending product and prepay fields carry state between these
 * steps and are nulled when an attempt ends. Product lists are fetched once and cached, results
 * return through the SubIapCallback, and most steps send statistics that need subscribeData and
 * styleData set first.
 */
package com.elrovik.face.ui.subiap

import activation.ActivationHelper
import analytics.StatisticParams
import analytics.StatisticReporter
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrovik.face.App
import com.elrovik.face.data.remote.go.PreSubRsp
import com.elrovik.face.data.remote.go.SubProduct
import com.elrovik.face.data.remote.iap.AdvanceOrderRsp
import com.elrovik.face.data.remote.iap.Goods
import com.elrovik.face.data.remote.iap.GoodsRsp
import com.elrovik.face.ui.StyleData
import com.elrovik.face.ui.SubscribeData
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.PrivilegeManager
import com.animalface.camera.R
import com.selmeno.v2.TTKEventParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Timer
import java.util.TimerTask

/**
 * Open so that screen-specific view models can extend it; its coroutines are launched in
 * viewModelScope, whose default dispatcher is the main thread, so callbacks from those launches
 * may touch UI.
 */
open class BaseSubIapViewModel : ViewModel() {

    /**
     * Set only by initArgs; reading it earlier throws UninitializedPropertyAccessException, and
     * every report that builds an entrance value reads it.
     */
    lateinit var subscribeData: SubscribeData

    /**
     * Nothing in this class assigns it, so the owner must set it before any pay, finish, clear or
     * page-show call, since all of them read styleId or styleName.
     */
    lateinit var styleData: StyleData

    lateinit var args: SubIapFragmentArgs

    /**
     * Sent as position, with entrySubType as associatedObj, in every AB test report that carries
     * them; callers may overwrite both defaults before reporting.
     */
    var entryType = "1"

    var entrySubType = "2"

    /**
     * Set by iapToPay before the Alipay check, so it stays set even when Alipay is missing; only
     * finishIapPayment and clearIapPayment clear it.
     */
    var pendingGoods: Goods? = null //待支付的商品数据（单次购买）
        private set

    /**
     * Written by preIap and set to null when that request fails; verifyOrder starts nothing while
     * this is null.
     */
    var advanceOrderRsp: AdvanceOrderRsp? = null //后台预支付数据（单次购买）

    /**
     * The running verification coroutine; cancelVerifyJob cancels and drops it, so at most one is
     * kept.
     */
    private var job: Job? = null

    /**
     * Polling timer from checkOrder; it runs on its own thread and is not tied to viewModelScope,
     * so only cancelTimer stops it.
     */
    private var timer: Timer? = null

    /**
     * Cached one-time goods; once non-empty, getIapProduct answers from it without a request.
     */
    private val iapProductList: MutableList<Goods> by lazy { mutableListOf() }

    private val subProductList: MutableList<SubProduct> by lazy { mutableListOf() }

    /**
     * Scenes whose impression has already been reported, so logPageShow reports each scene at most
     * once per view model.
     */
    private val shownScenes: MutableList<String> = mutableListOf()

    /**
     * Written by preSub and set to null when that request fails; checkOrder only polls while this
     * is non-null.
     */
    var preSubRsp: PreSubRsp? = null //预支付数据（订阅）

    /**
     * Set by subToPay only when Alipay is installed; only finishSubPayment and clearSubPayment
     * clear it.
     */
    var pendingSubProduct: SubProduct? = null //待支付的商品数据（订阅）
        private set

    /**
     * Within this class only the deep-link branch of subStartAliPay changes it, to -1; checkOrder
     * polls only for -1 or 0.
     */
    var payState = -2 // -1:未支付 0点击支付 1支付成功 -2无状态

    /**
     * Taken from the last logPageShow call; while non-null, every click, pay and success also
     * sends an extra inapp_resource report tagged with it.
     */
    var resourceId: String? = null
        private set

    var flag: Boolean = false

    var selectedSubProduct: SubProduct? = null

    var selectedGoods: Goods? = null

    /**
     * Receives loading, product-list and error notifications; every call on it is null-safe, so
     * without a callback those events are silently dropped.
     */
    var subIapEvent: SubIapCallback? = null
        private set

    fun setSubIapCallback(subIapEvent: SubIapCallback) {
        this.subIapEvent = subIapEvent
    }

    /**
     * Must run before any reporting call; the cast throws if the bundle has no subscribeData entry
     * or that entry holds another type.
     */
    fun initArgs(args: SubIapFragmentArgs) {
        this.args = args
        this.subscribeData = args.bundle.getSerializable("subscribeData") as SubscribeData
    }

    /**
     * The intent carries only the URL as data and the transaction id as an extra;
     * FLAG_ACTIVITY_NEW_TASK is needed because it is started from the application context rather
     * than from an Activity.
     */
    private fun launchAlipay(tranId: String, url: String) {
        val intent = Intent().apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = Uri.parse(url)
            putExtra("tran_id", tranId)
        }
        App.context.startActivity(intent)
    }

    private fun showNetworkError() {
        subIapEvent?.setLoading(false)
        Toast.makeText(App.context, R.string.network_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Hands a subscription prepay to Alipay, then reports a vip_pay event and, when resourceId is
     * set, a resource pay event.
     */
    private fun subStartAliPay(subProduct: SubProduct, preSubRsp: PreSubRsp, context: Activity) {
        // an Alipay deep link is opened directly, otherwise the payment is started in the background
        if (preSubRsp.res_params.startsWith("alipays://platformapi/startapp")) {
            // Marks the attempt as unpaid so that a later checkOrder call will start polling for
            // it.
            payState = -1
            launchAlipay(preSubRsp.tran_id, preSubRsp.res_params)
        } else {
            // The non-deep-link branch runs paySubWithAliPay on the IO dispatcher without waiting
            // for it and leaves payState unchanged.
            viewModelScope.launch(Dispatchers.IO) { paySubWithAliPay(context, preSubRsp, this@BaseSubIapViewModel) }
        }
        StatisticReporter.instance.apply {
            // Entrance is the scene when the shown style is the subscribed one, otherwise the
            // scene plus _next; for example scene home with differing style ids gives home_next.
            // Every report below repeats this rule.
            reportAbTest(StatisticParams(statisticObj = subProduct.product_id,
                                         entrance = if (subscribeData.styleId == styleData.styleId) subscribeData.scene else subscribeData.scene + "_next",
                                         operationCode = "vip_pay",
                                         position = entryType,
                                         associatedObj = entrySubType,
                                         tab = styleData.styleName))
            resourceId?.let { resourceId ->
                reportAbTest(StatisticParams(statisticObj = subProduct.product_id,
                                             operationCode = "inapp_resource_pay",
                                             tab = resourceId))
            }
        }
    }

    /**
     * Entry point for a subscription purchase: it reports the click, then, if Alipay is installed,
     * shows loading, reports the start and requests a prepay through preSub; a prepay goes to
     * subStartAliPay, while a null one hides loading, shows a toast and reports a failure.
     */
    fun subToPay(subProduct: SubProduct, activity: Activity) {
        AppLog.instance.logDebug("BaseSubIapViewModel", "subToPay = ${subProduct.product_id}")
        StatisticReporter.instance.apply {
            reportAbTest(StatisticParams(statisticObj = subProduct.product_id,
                                         entrance = if (subscribeData.styleId == styleData.styleId) subscribeData.scene else subscribeData.scene + "_next",
                                         operationCode = "vip_click_a000",
                                         position = entryType,
                                         associatedObj = entrySubType,
                                         tab = styleData.styleName))
            resourceId?.let { resourceId ->
                reportAbTest(StatisticParams(statisticObj = subProduct.product_id,
                                             operationCode = "inapp_resource_click",
                                             tab = resourceId))
            }
        }
        // Without Alipay only a toast is shown: no pending product is recorded and loading is
        // never turned on.
        if (AppUtil.isAlipayInstalled()) {
            pendingSubProduct = subProduct
            subIapEvent?.setLoading(true)
            StatisticReporter.instance.apply {
                reportPayment(StatisticParams(statisticObj = subProduct.product_id,
                                              entrance = if (subscribeData.styleId == styleData.styleId) subscribeData.scene else subscribeData.scene + "_next",
                                              operationCode = "j006",
                                              mk1 = styleData.styleName,
                                              result = "0",
                                              tab = "ALIPAY",
                                              orderType = "2"))
            }
            // The callback runs on the main thread because preSub launches in viewModelScope,
            // which is what lets it show a toast and change loading.
            preSub(subProduct) {
                if (it != null) {
                    subStartAliPay(subProduct, it, activity)
                } else {
                    showNetworkError()
                    StatisticReporter.instance.apply {
                        reportPayment(StatisticParams(statisticObj = subProduct.product_id,
                                                      entrance = if (subscribeData.styleId == styleData.styleId) subscribeData.scene else subscribeData.scene + "_next",
                                                      operationCode = "c000",
                                                      mk1 = styleData.styleName,
                                                      result = "2",
                                                      tab = "ALIPAY",
                                                      orderType = "2"))
                    }
                }
            }
        } else {
            Toast.makeText(App.context, R.string.pls_install_alipay, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Verifies a one-time order: any earlier job is cancelled first so two never race; with no
     * advanceOrderRsp nothing runs and callBack is never invoked.
     */
    fun verifyOrder(callBack: (Boolean, String) -> Unit) {
        cancelVerifyJob()
        if (advanceOrderRsp != null) {
            // The main dispatcher keeps verifyOrderWithRetries and its callback on the UI thread;
            // the handle is kept so that cancelVerifyJob can stop it.
            job = viewModelScope.launch(Dispatchers.Main) {
                verifyOrderWithRetries(callBack, this@BaseSubIapViewModel)
            }
        }
    }

    internal fun cancelVerifyJob() {
        job?.cancel()
        job = null
    }

    internal fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Polls the subscription order: the timer fires at once and then every 5000 ms until
     * cancelTimer is called, and any earlier timer is cancelled first. Without a prepay, or with
     * payState outside -1 and 0, no timer is created and callBack is never called.
     */
    fun checkOrder(callBack: (Int) -> Unit) {
        cancelTimer()
        if (preSubRsp != null && (payState == -1 || payState == 0)) {
            timer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        try {
                            // TimerTask.run executes on the timer thread, so each tick moves
                            // runCheckOrder onto the main dispatcher through viewModelScope.
                            viewModelScope.launch(Dispatchers.Main) {
                                runCheckOrder(callBack)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            AppLog.instance.logDebug("BaseSubIapViewModel", "e = $e")
                        }
                    }
                }, 0, 5000)
            }
        }
    }

    /**
     * Completes a successful one-time purchase: it grants the privilege matching pendingGoods,
     * then sends attribution and statistics events only when both the prepay and the goods are
     * present, and at the end nulls both fields in every case.
     */
    fun finishIapPayment() {
        //单次购买支付成功
        pendingGoods?.let { goods ->
            if (goods.code.contains("animalface.vip.permanent")) {
                PrivilegeManager.setVipPermanent(true)
                // Of these branches, only permanent VIP also fetches pet goods.
                obtainPetGoods()
            } else if (goods.code.contains("animalface.skinpro.permanent")) {
                PrivilegeManager.setProSkinApiUnlimited(true)
            } else if (goods.code.contains("animalface.skinpro.time1")) {
                PrivilegeManager.addProSkinApiCount(1)
            } else if (goods.code.contains("animalface.skinpro.time5")) {
                PrivilegeManager.addProSkinApiCount(5)
            }
        }
        advanceOrderRsp?.let { advanceOrderPurchase ->
            pendingGoods?.let { pendingGoods ->
                val ttkEventParam = TTKEventParam()
                ttkEventParam.eventType = TTKEventParam.EventType.subscribe
                ttkEventParam.attribute1 = advanceOrderPurchase.tran_id
                ttkEventParam.attribute2 = advanceOrderPurchase.tran_id
                ttkEventParam.attribute3 = pendingGoods.code
                ttkEventParam.attribute4 = pendingGoods.price.toString()
                ActivationHelper.reportEvent(App.context, ttkEventParam)
                val ttkActionEventParam = TTKEventParam()
                ttkActionEventParam.eventType = TTKEventParam.EventType.keyAction
                ttkActionEventParam.attribute1 = advanceOrderPurchase.tran_id
                ttkActionEventParam.attribute2 = advanceOrderPurchase.tran_id
                ttkActionEventParam.attribute3 = pendingGoods.code
                ttkActionEventParam.attribute4 = pendingGoods.price.toString()
                ActivationHelper.reportEvent(App.context, ttkActionEventParam)
                StatisticReporter.instance.apply {
                    reportPayment(StatisticParams(statisticObj = pendingGoods.code,
                                                  entrance = if (subscribeData.styleId == styleData.styleId) subscribeData.scene else subscribeData.scene + "_next",
                                                  operationCode = "j006",
                                                  position = advanceOrderPurchase.tran_id,
                                                  mk1 = styleData.styleName,
                                                  result = "1",
                                                  tab = "ALIPAY",
                                                  orderType = "1"))
                    reportAbTest(StatisticParams(statisticObj = pendingGoods.code,
                                                 entrance = if (subscribeData.styleId == styleData.styleId) subscribeData.scene else subscribeData.scene + "_next",
                                                 operationCode = "sub_type_a000",
                                                 position = entryType,
                                                 associatedObj = entrySubType,
                                                 tab = styleData.styleName))
                    resourceId?.let { resourceId ->
                        reportAbTest(StatisticParams(statisticObj = pendingGoods.code,
                                                     operationCode = "inapp_resource_success",
                                                     tab = resourceId))
                    }
                }
            }
        }
        // Cleared last so the reports above can still read them; a second call therefore grants
        // and reports nothing.
        pendingGoods = null
        advanceOrderRsp = null
    }

    /**
     * Ends a one-time attempt without granting anything: if goods were pending it reports c000
     * with the caller's errorCode as the result, then drops the goods and the prepay.
     */
    fun clearIapPayment(errorCode: String) {
        pendingGoods?.let {
            StatisticReporter.instance.apply {
                reportPayment(StatisticParams(statisticObj = it.code,
                                              entrance = if (subscribeData.styleId == styleData.styleId) subscribeData.scene else subscribeData.scene + "_next",
                                              operationCode = "c000",
                                              mk1 = styleData.styleName,
                                              result = errorCode,
                                              tab = "ALIPAY",
                                              orderType = "1"))
            }
        }
        advanceOrderRsp = null
        pendingGoods = null
    }

    /**
     * Completes a successful subscription: it sends attribution and statistics events when a
     * prepay and a product are pending, always fetches pet goods, then clears both fields.
     */
    fun finishSubPayment() {
        //订阅支付成功
        preSubRsp?.let { preSubRsp ->
            pendingSubProduct?.let { pendingSubProduct ->
                var price: Long = 0
                try {
                    // The price text is multiplied by 100 and truncated, so "12" gives 1200 and a
                    // non-numeric price gives 0.
                    price = (pendingSubProduct.price.toDoubleOrNull() ?: 0.0).times(100)
                        .toLong()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val ttkEventParam = TTKEventParam()
                ttkEventParam.eventType = TTKEventParam.EventType.subscribe
                ttkEventParam.attribute1 = preSubRsp.tran_id
                ttkEventParam.attribute2 = preSubRsp.tran_id
                ttkEventParam.attribute3 = pendingSubProduct.product_id
                ttkEventParam.attribute4 = price.toString()
                ActivationHelper.reportEvent(App.context, ttkEventParam)
                // keyAction is sent only for product ids containing notrial, while the subscribe
                // event above is sent for every product.
                if (pendingSubProduct.product_id.contains("notrial")) {
                    val ttkActionEventParam = TTKEventParam()
                    ttkActionEventParam.eventType = TTKEventParam.EventType.keyAction
                    ttkActionEventParam.attribute1 = preSubRsp.tran_id
                    ttkActionEventParam.attribute2 = preSubRsp.tran_id
                    ttkActionEventParam.attribute3 = pendingSubProduct.product_id
                    ttkActionEventParam.attribute4 = price.toString()
                    ActivationHelper.reportEvent(App.context, ttkActionEventParam)
                }
                StatisticReporter.instance.apply {
                    reportPayment(StatisticParams(statisticObj = pendingSubProduct.product_id,
                                                  entrance = if (subscribeData.styleId == styleData.styleId) subscribeData.scene else subscribeData.scene + "_next",
                                                  operationCode = "j006",
                                                  position = preSubRsp.tran_id,
                                                  mk1 = styleData.styleName,
                                                  result = "1",
                                                  tab = "ALIPAY",
                                                  orderType = "2"))
                    reportAbTest(StatisticParams(statisticObj = pendingSubProduct.product_id,
                                                 entrance = if (subscribeData.styleId == styleData.styleId) subscribeData.scene else subscribeData.scene + "_next",
                                                 operationCode = "sub_type_a000",
                                                 position = entryType,
                                                 associatedObj = entrySubType,
                                                 tab = styleData.styleName))
                    resourceId?.let { resourceId ->
                        reportAbTest(StatisticParams(statisticObj = pendingSubProduct.product_id,
                                                     operationCode = "inapp_resource_success",
                                                     tab = resourceId))
                    }
                }
            }
        }
        // Runs even when nothing was pending.
        obtainPetGoods()
        preSubRsp = null
        pendingSubProduct = null
    }


    /**
     * Ends a subscription attempt without granting anything: it reports c000 for a pending
     * product, then drops the product and the prepay.
     */
    fun clearSubPayment() {
        pendingSubProduct?.let {
            StatisticReporter.instance.apply {
                reportPayment(StatisticParams(statisticObj = it.product_id,
                                              entrance = if (subscribeData.styleId == styleData.styleId) subscribeData.scene else subscribeData.scene + "_next",
                                              operationCode = "c000",
                                              mk1 = styleData.styleName,
                                              result = "1",
                                              tab = "ALIPAY",
                                              orderType = "2"))
            }
        }
        preSubRsp = null
        pendingSubProduct = null
    }

    /**
     * Stores resourceId on every call, but reports impressions only the first time a scene is
     * seen; an empty id string skips the reports for that product type.
     */
    fun logPageShow(scene: String, style: String, subProductIds: String, iapProductIds: String, resourceId: String? = null) {
        this.resourceId = resourceId
        if (!shownScenes.contains(scene)) {
            if (subProductIds.isNotEmpty()) {
                StatisticReporter.instance.apply {
                    reportPayment(StatisticParams(statisticObj = subProductIds,
                                                  entrance = scene,
                                                  operationCode = "f000",
                                                  mk1 = style,
                                                  result = "1",
                                                  orderType = "2"))
                    reportAbTest(StatisticParams(statisticObj = subProductIds,
                                                 entrance = scene,
                                                 operationCode = "vip_impression_f000",
                                                 position = entryType,
                                                 associatedObj = entrySubType,
                                                 tab = style))
                }
            }
            if (iapProductIds.isNotEmpty()) {
                StatisticReporter.instance.apply {
                    reportPayment(StatisticParams(statisticObj = iapProductIds,
                                                  entrance = scene,
                                                  operationCode = "f000",
                                                  mk1 = style,
                                                  result = "1",
                                                  orderType = "1"))
                    reportAbTest(StatisticParams(statisticObj = iapProductIds,
                                                 entrance = scene,
                                                 operationCode = "vip_impression_f000",
                                                 position = entryType,
                                                 associatedObj = entrySubType,
                                                 tab = style))
                    // Resource impressions are sent only for style names 32 and 13, and only when
                    // one-time ids exist; for 13 both id lists are joined with #, so g1 and s1
                    // give g1#s1.
                    if (styleData.styleName == "32") {
                        resourceId?.let {
                            reportAbTest(StatisticParams(statisticObj = iapProductIds,
                                                         operationCode = "inapp_resource_show",
                                                         tab = it))
                        }
                    } else if (styleData.styleName == "13") {
                        resourceId?.let {
                            reportAbTest(StatisticParams(statisticObj = "${iapProductIds}#${subProductIds}",
                                                         operationCode = "inapp_resource_show",
                                                         tab = it))
                        }
                    }
                }
            }
            // The scene is marked even when both id strings were empty, so a later call for the
            // same scene reports nothing.
            shownScenes.add(scene)
        }
    }

    /**
     * Starts payIapWithAliPay on the IO dispatcher without waiting for it and sends the vip_pay
     * reports at once.
     */
    private fun iapStartAliPay(context: Activity, goods: Goods, advanceOrderPurchase: AdvanceOrderRsp) {
        viewModelScope.launch(Dispatchers.IO) { payIapWithAliPay(advanceOrderPurchase, goods, context) }
        StatisticReporter.instance.apply {
            reportAbTest(StatisticParams(statisticObj = goods.code,
                                         entrance = if (subscribeData.styleId == styleData.styleId) subscribeData.scene else subscribeData.scene + "_next",
                                         operationCode = "vip_pay",
                                         position = entryType,
                                         associatedObj = entrySubType,
                                         tab = styleData.styleName))
            resourceId?.let { resourceId ->
                reportAbTest(StatisticParams(statisticObj = goods.code,
                                             operationCode = "inapp_resource_pay",
                                             tab = resourceId))
            }
        }
    }

    /**
     * Entry point for a one-time purchase; it follows subToPay, but records pendingGoods before
     * the Alipay check and also treats a prepay with an empty Alipay order string as a failure.
     */
    fun iapToPay(activity: Activity, goods: Goods) {
        AppLog.instance.logDebug("BaseSubIapViewModel", "iapToPay = ${goods.code}")
        pendingGoods = goods
        StatisticReporter.instance.apply {
            reportAbTest(StatisticParams(statisticObj = goods.code,
                                         entrance = if (subscribeData.styleId == styleData.styleId) subscribeData.scene else subscribeData.scene + "_next",
                                         operationCode = "vip_click_a000",
                                         position = entryType,
                                         associatedObj = entrySubType,
                                         tab = styleData.styleName))
            resourceId?.let { resourceId ->
                reportAbTest(StatisticParams(statisticObj = goods.code,
                                             operationCode = "inapp_resource_click",
                                             tab = resourceId))
            }
        }
        if (AppUtil.isAlipayInstalled()) {
            subIapEvent?.setLoading(true)
            StatisticReporter.instance.apply {
                reportPayment(StatisticParams(statisticObj = goods.code,
                                              entrance = if (subscribeData.styleId == styleData.styleId) subscribeData.scene else subscribeData.scene + "_next",
                                              operationCode = "j006",
                                              mk1 = styleData.styleName,
                                              result = "0",
                                              tab = "ALIPAY",
                                              orderType = "1"))
            }
            preIap(goods) {
                // A null prepay and an empty order_string take the same failure path: loading off,
                // a network-error toast and a failure report with result 2.
                if (it != null && it.provider_alipay.order_string.isNotEmpty()) {
                    iapStartAliPay(activity, goods, it)
                } else {
                    showNetworkError()
                    StatisticReporter.instance.apply {
                        reportPayment(StatisticParams(statisticObj = goods.code,
                                                      entrance = if (subscribeData.styleId == styleData.styleId) subscribeData.scene else subscribeData.scene + "_next",
                                                      operationCode = "c000",
                                                      mk1 = styleData.styleName,
                                                      result = "2",
                                                      tab = "ALIPAY",
                                                      orderType = "1"))
                    }
                }
            }
        } else {
            Toast.makeText(App.context, R.string.pls_install_alipay, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Launched in viewModelScope and not awaited, so callers continue before the goods are
     * fetched.
     */
    fun obtainPetGoods() {
        viewModelScope.launch { IapUtils.obtainPetGoods() }
    }

    /**
     * Starts on the main thread and runs the request on IO; the answer is stored in
     * advanceOrderRsp before the callback so verifyOrder and finishIapPayment can read it, and on
     * any exception null is stored and passed on.
     */
    private fun preIap(goods: Goods, callBack: (AdvanceOrderRsp?) -> Unit) {
        viewModelScope.launch {
            try {
                advanceOrderRsp = withContext(Dispatchers.IO) { preIapAdvanceOrderRsp(goods) }
                AppLog.instance.logDebug("BaseSubIapViewModel", "advanceOrderRsp = $advanceOrderRsp")
                callBack(advanceOrderRsp)
            } catch (e: Exception) {
                AppLog.instance.logDebug("BaseSubIapViewModel", "advanceOrder e = $e")
                advanceOrderRsp = null
                callBack(advanceOrderRsp)
            }
        }
    }

    /**
     * Same pattern as preIap: preSubRsp is written before the callback so checkOrder and
     * finishSubPayment can use it, and any exception yields null in both places.
     */
    private fun preSub(product: SubProduct, callBack: (PreSubRsp?) -> Unit) {
        viewModelScope.launch {
            try {
                preSubRsp = withContext(Dispatchers.IO) { fetchPreSub(product) }
                AppLog.instance.logDebug("BaseSubIapViewModel", "preSubRsp = $preSubRsp")
                callBack(preSubRsp)
            } catch (e: Exception) {
                AppLog.instance.logDebug("BaseSubIapViewModel", "preSub e = $e")
                preSubRsp = null
                callBack(preSubRsp)
            }
        }
    }

    /**
     * Fetches only while the cache is empty. A non-empty result replaces the cache, while an empty
     * result leaves it empty, so onGoodsLoaded gets an empty list and the next call requests
     * again. On an exception, onLoadStarted is called instead of onGoodsLoaded.
     */
    fun getIapProduct() {
        AppLog.instance.logDebug("BaseSubIapViewModel", "getIapProduct")
        if (iapProductList.isEmpty()) {
            viewModelScope.launch {
                try {
                    val iapListRsp: GoodsRsp = withContext(Dispatchers.IO) { requestIapGoods() }
                    AppLog.instance.logDebug("BaseSubIapViewModel", "getIapProduct = $iapListRsp")
                    if (iapListRsp.goods_list.isNotEmpty()) {
                        iapProductList.clear()
                        iapProductList.addAll(iapListRsp.goods_list)
                    }
                    subIapEvent?.onGoodsLoaded(iapProductList)
                } catch (e: Exception) {
                    AppLog.instance.logDebug("BaseSubIapViewModel", "getIapProduct e = $e")
                    subIapEvent?.onLoadStarted()
                }
            }
        } else {
            // The cached path calls back before this method returns, whereas the fetch path calls
            // back later on the main thread.
            subIapEvent?.onGoodsLoaded(iapProductList)
        }
    }

    /**
     * Unlike getIapProduct, any result replaces the cache, even an empty one, which makes the next
     * call fetch again; on an exception, restorePurchases is called instead of
     * onSubProductsLoaded.
     */
    fun getSubProduct() {
        AppLog.instance.logDebug("BaseSubIapViewModel", "getSubProduct")
        if (subProductList.isEmpty()) {
            viewModelScope.launch {
                try {
                    val getSubProductRsp: List<SubProduct> = withContext(Dispatchers.IO) { requestSubProducts() }
                    AppLog.instance.logDebug("BaseSubIapViewModel", "getSubProductRsp = $getSubProductRsp")
                    subProductList.clear()
                    subProductList.addAll(getSubProductRsp)
                    subIapEvent?.onSubProductsLoaded(subProductList)
                } catch (e: Exception) {
                    AppLog.instance.logDebug("BaseSubIapViewModel", "getSubProduct e = $e")
                    subIapEvent?.restorePurchases()
                }
            }
        } else {
            // Served from the cache, calling back before this method returns.
            subIapEvent?.onSubProductsLoaded(subProductList)
        }
    }

    companion object

}
