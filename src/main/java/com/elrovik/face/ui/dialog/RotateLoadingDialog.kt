/*
 * Shows a full-screen loading dialog with an image spinning in place. The builder creates a
 * rotation animator for the image and stores it on the dialog without starting it. show() starts
 * the animator and dismiss() cancels it, so the spin runs only while the dialog is up.
 */
package com.elrovik.face.ui.dialog

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.animalface.camera.R

class RotateLoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    private var animator: ObjectAnimator? = null

    override fun dismiss() {
        super.dismiss()
        animator?.cancel()
    }

    override fun show() {
        super.show()
        val wl = window?.attributes
        wl?.gravity = Gravity.CENTER
        wl?.width = ViewGroup.LayoutParams.MATCH_PARENT
        wl?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = wl
        animator?.start()
    }

    class RotateLoadingDialogBuilder(val context: Context) {
        fun create(): RotateLoadingDialog {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialog = RotateLoadingDialog(context, R.style.dialog_normal)
            val layout = inflater.inflate(R.layout.dialog_loading_1, null)
            // Rotates from 0 to 359 degrees every 1000 ms. A repeatCount of -1 is
            // ObjectAnimator.INFINITE, and the linear interpolator keeps the speed steady, so the
            // image turns about once per second until it is cancelled.
            val animator = ObjectAnimator.ofFloat(layout.findViewById<ImageView>(R.id.img_loading), "rotation", 0F, 359F)
            animator.repeatCount = -1
            animator.duration = 1000
            animator.interpolator = LinearInterpolator()
            dialog.animator = animator

            dialog.setContentView(layout)
            return dialog
        }
    }
}
