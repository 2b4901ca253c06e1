/*
 * Makes the D1 layout's first button visible the moment an animator starts, so it appears as the
 * animation begins rather than after it; the other callbacks do nothing.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.view.View

class ShowFirstButtonStartListener(private val fragment: QFaceFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        fragment.binding.layoutAnimalD1.firstButton.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
