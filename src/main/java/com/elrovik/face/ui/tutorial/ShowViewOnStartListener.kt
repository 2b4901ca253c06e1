package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.view.View

/**
 * Shows a view at the beginning of an animation.
 */
class ShowViewOnStartListener(private val view: View) : Animator.AnimatorListener {
    /**
     * Visibility is set only on start and never reverted here, so the view stays visible after the
     * animation ends or is cancelled.
     */
    override fun onAnimationStart(animation: Animator) {
        view.setVisibility(View.VISIBLE)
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
