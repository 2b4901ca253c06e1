/*
 * Shows and hides a spinning loading overlay kept in a ViewStub inside the given layout. The stub
 * is inflated only on the first show(). Later calls reuse the same root view, cancel any old
 * animator, start a fresh one and make the view visible again.
 */
package com.elrovik.face.ui.dialog

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewStub
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.animalface.camera.R

class RotateLoadingView(layout: View) {
    private var rootView: View? = null
    private var animator: ObjectAnimator? = null
    private val viewStub: ViewStub = layout.findViewById(R.id.viewStub_loading)
    private fun onRootClick(view: View?) {
        // 拦截点击，防止点击事件穿透到下层页面
    }

    fun hide() {
        animator?.cancel()
        rootView?.visibility = View.GONE
    }

    fun show() {
        // A stub has a parent only until it is inflated, so this branch runs once. If the stub was
        // inflated by other code, rootView stays null and the !! below throws.
        if (viewStub.parent != null) {
            rootView = viewStub.inflate()
            rootView?.setOnClickListener(::onRootClick)
        }
        rootView!!.apply {
            animator?.cancel()
            animator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.img_loading), "rotation", 0F, 359F)
            animator?.repeatCount = -1
            animator?.duration = 1000
            animator?.interpolator = LinearInterpolator()
            animator?.start()
        }

        rootView?.visibility = View.VISIBLE
    }
}
