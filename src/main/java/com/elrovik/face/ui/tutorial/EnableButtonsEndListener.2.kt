package com.elrovik.face.ui.tutorial

import android.animation.Animator

/**
 * The two D1 buttons become enabled only once the animation has ended, which also happens after a
 * cancel.
 */
class EnableButtonsEndListener(private val fragment: QFaceFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        fragment.binding.layoutAnimalD1.firstButton.isEnabled = true
        fragment.binding.layoutAnimalD1.secondButton.isEnabled = true
    }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
