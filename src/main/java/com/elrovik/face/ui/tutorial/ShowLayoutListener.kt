/*
 * Makes the given layout visible when an animation starts, so it is on screen while the animation
 * plays; other events are ignored.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.view.View.VISIBLE
import androidx.constraintlayout.widget.ConstraintLayout

internal class ShowLayoutListener(private val layout: ConstraintLayout) : Animator.AnimatorListener {
    /**
     * Calling this again is harmless, as it only sets VISIBLE.
     */
    override fun onAnimationStart(animation: Animator) {
        layout.visibility = VISIBLE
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
