/*
 * Reveals the image in layoutFaceQ6 when an animation starts; end, cancel and repeat are ignored.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.view.View

internal class ShowQViewListener(private val fragment: QFaceFragment) : Animator.AnimatorListener {
    /**
     * Set at start so the image is visible for the whole animation.
     */
    override fun onAnimationStart(animation: Animator) {
        fragment.binding.layoutFaceQ6.img.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        // do nothing
    }

    override fun onAnimationCancel(animation: Animator) {
        // do nothing
    }

    override fun onAnimationRepeat(animation: Animator) {
        // do nothing
    }
}
