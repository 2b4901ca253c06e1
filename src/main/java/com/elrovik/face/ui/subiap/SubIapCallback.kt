/*
 * Declares the calls between a subscription page and its host: loading state, goods and product
 * lists, billing, purchase, restore, and closing with an optional action and data.
 */
package com.elrovik.face.ui.subiap

import android.app.Activity
import com.elrovik.face.data.remote.go.SubProduct
import com.elrovik.face.data.remote.iap.Goods

interface SubIapCallback {
    fun onLoadStarted()
    fun onLoadFailed()
    fun onGoodsLoaded(goods: List<Goods>)
    fun setLoading(loading: Boolean)
    fun launchBilling(activity: Activity, goods: Goods)
    fun purchase(subProduct: SubProduct)
    fun restorePurchases()
    fun onSubProductsLoaded(subProducts: List<SubProduct>)
    fun closeSubscribePage(action:String? = null, data: Any? = null)
}
