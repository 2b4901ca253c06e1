/*
 * When an animation ends, optionally vibrates and advances the tutorial fragment one step.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator

internal class OnEndNextStepListener(private val fragment: QFaceFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // do nothing
    }

    /**
     * Android also calls this after a cancel, so cancelling the animation still advances the step.
     */
    override fun onAnimationEnd(animation: Animator) {
        fragment.invokeVibrateIfAllowed()
        fragment.nextStep()
    }

    override fun onAnimationCancel(animation: Animator) {
        // do nothing
    }

    override fun onAnimationRepeat(animation: Animator) {
        // do nothing
    }
}
