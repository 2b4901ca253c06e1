package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.view.View

/**
 * Shows the step view at the beginning of an animation.
 */
class ShowStepViewOnStartListener(private val fragment: QAnimalFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // The step view of layoutAnimalQ9 stays visible after end or cancel, because no other
        // callback here resets it.
        fragment.binding.layoutAnimalQ9.stepView.visibility = View.VISIBLE
    }
    override fun onAnimationEnd(animation: Animator) {
        // Not used.
    }
    override fun onAnimationCancel(animation: Animator) {
        // Not used.
    }
    override fun onAnimationRepeat(animation: Animator) {
        // Not used.
    }
}
