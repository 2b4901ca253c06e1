/*
 * Shared base for subscription page styles: each subclass gets a context and view model, assigns
 * subLayout itself, and renders the product or goods lists it is given.
 */
package com.elrovik.face.ui.subiap

import android.content.Context
import android.view.View
import com.elrovik.face.data.remote.go.SubProduct
import com.elrovik.face.data.remote.iap.Goods

abstract class BaseSubIapView(val context: Context, val viewModel: BaseSubIapViewModel) : SubIapLifecycle {
    lateinit var subLayout: View

    abstract fun showSubProducts(productDetailsList: List<SubProduct>)

    abstract fun showGoods(productDetailsList: List<Goods>)

    /**
     * If no subclass has assigned subLayout yet, reading it throws, and the catch turns that into
     * a logged no-op.
     */
    fun setSubLayoutVisibility(visibility: Int) {
        try {
            subLayout.visibility = visibility
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun shouldShowLoading(): Boolean {
        return false
    }
}
