/*
 * Shows a discount overlay by inflating a ViewStub on first use and playing a PAG animation once
 * inside it, optionally with replaced text. Until showDiscount has inflated the stub,
 * isDiscountVisible reports false and the other methods only log the uninitialised-property error.
 */
package com.elrovik.face.ui.subiap

import android.view.View
import android.view.ViewStub
import com.elrovik.face.App
import com.animalface.camera.R
import org.libpag.PAGFile
import org.libpag.PAGView

class DiscountBanner(layout: View) {

    private val viewStub = layout.findViewById<ViewStub>(R.id.viewStub_discount)
    private lateinit var discountLayout: View
    private lateinit var pagView: PAGView
    /**
     * Remembered so that a repeated showDiscount detaches the previous listener before attaching
     * the new one.
     */
    private var currentListener: PAGView.PAGViewListener? = null

    val isDiscountVisible: Boolean
        get() {
            try {
                return discountLayout.visibility == View.VISIBLE
            } catch (e: Exception) {
                return false
            }
        }

    fun releaseCache() {
        try {
            pagView.stop()
            pagView.freeCache()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setDiscountVisibility(visibility: Int) {
        try {
            discountLayout.visibility = visibility
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showDiscount(listener: PAGView.PAGViewListener, discount: String?) {
        // An inflated ViewStub no longer has a parent, so inflation happens only on the first
        // call.
        if (viewStub.parent != null) {
            discountLayout = viewStub.inflate()
            pagView = discountLayout.findViewById(R.id.pagView)
        }
        val pagFile: PAGFile = PAGFile.Load(App.application.assets, "discount_cn.pag")
        // A null or empty discount keeps the file's own text; otherwise text layers 0 and 1 both
        // get the same string.
        if (discount != null && discount.length > 0) {
            var textData = pagFile.getTextData(0)
            textData.text = discount
            pagFile.replaceText(0, textData)
            textData = pagFile.getTextData(1)
            textData.text = discount
            pagFile.replaceText(1, textData)
        }
        pagView.setComposition(pagFile)
        pagView.setRepeatCount(1)
        currentListener?.let { pagView.removeListener(it) }
        pagView.addListener(listener)
        currentListener = listener
        pagView.setScaleMode(3)
        pagView.play()
    }
}
