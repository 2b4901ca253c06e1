/*
 * Listens to an animation and re-enables the next button in the layoutFaceQ6 layout when the
 * animation ends.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator

internal class ButtonEnableAnimatorListener(
    private val fragment: QFaceFragment,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) {
        // Start and repeat events leave the button untouched; only this callback enables it.
        fragment.binding.layoutFaceQ6.btnNext.isEnabled = true
    }

    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
