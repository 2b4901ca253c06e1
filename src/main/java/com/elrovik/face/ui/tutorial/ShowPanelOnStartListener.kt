package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.view.View

/**
 * Shows the panel view at the beginning of an animation.
 */
class ShowPanelOnStartListener(private val fragment: QAnimalFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // Nothing here hides the panel again, so it stays visible after the animation ends or is
        // cancelled.
        fragment.binding.layoutAnimalQ5.panel.setVisibility(View.VISIBLE)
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
