/*
 * Shows and hides a loading overlay, kept in a ViewStub in the given layout, that plays a PAG
 * animation from the assets. The chained setters store an optional background color and click
 * listener. Both are applied to the overlay's root layout on each show(), so they take effect only
 * if set before show(). The stub is inflated only on the first show(), and hide() pauses playback
 * and hides the view.
 */
package com.elrovik.face.ui.dialog

import android.view.View
import android.view.ViewStub
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrovik.face.ui.view.ThrottledClickListener
import com.animalface.camera.R
import org.libpag.PAGImageView

class StubLoadingView(layout: View) {
    private val viewStub: ViewStub = layout.findViewById(R.id.viewStub_animal_loading)
    private var rootView: View? = null
    private var pagImageView: PAGImageView? = null
    @ColorInt
    private var backgroundColor: Int? = null
    private var clickListener: ThrottledClickListener? = null

    fun hide() {
        pagImageView?.pause()
        rootView?.visibility = View.GONE
    }

    fun setBackgroundColor(@ColorInt color: Int): StubLoadingView {
        backgroundColor = color
        return this
    }

    fun setClickListener(onClickListener: ThrottledClickListener): StubLoadingView {
        clickListener = onClickListener
        return this
    }

    fun show() {
        if (viewStub.parent != null) {
            rootView = viewStub.inflate()
        }
        rootView!!.apply {
            findViewById<ConstraintLayout>(R.id.rootLayout).apply {
                this@StubLoadingView.backgroundColor?.let { this.setBackgroundColor(it) }
                this@StubLoadingView.clickListener?.let { this.setOnClickListener(it) }
            }
            // The path is set and playback restarts on every show(). If the layout lacks this
            // view, pagImageView becomes null and hide() skips the pause.
            pagImageView = findViewById<PAGImageView>(R.id.pagImageView)?.apply {
                this.path = "assets://animal_loading.pag"
                this.setRepeatCount(-1)
                this.play()
            }
        }
        rootView?.visibility = View.VISIBLE
    }
}
