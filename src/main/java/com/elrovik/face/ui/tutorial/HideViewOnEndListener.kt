package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.view.View

/**
 * Hides a view (sets its visibility to INVISIBLE) at the end of an animation.
 */
class HideViewOnEndListener(private val view: View) : Animator.AnimatorListener {
    /**
     * INVISIBLE keeps the view's layout space, unlike GONE. A cancelled Animator also reports end,
     * so a cancel hides the view too.
     */
    override fun onAnimationEnd(animation: Animator) {
        view.setVisibility(View.INVISIBLE)
    }
    override fun onAnimationStart(animation: Animator) {
        // Not used.
    }
    override fun onAnimationCancel(animation: Animator) {
        // Not used.
    }
    override fun onAnimationRepeat(animation: Animator) {
        // Not used.
    }
}
