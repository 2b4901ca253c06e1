/*
 * Re-enables two layouts and the fragment's back image when an animation ends; start, cancel and
 * repeat are ignored.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import androidx.constraintlayout.widget.ConstraintLayout

internal class EnableControlsListener(
    private val firstLayout: ConstraintLayout,
    private val secondLayout: ConstraintLayout,
    private val fragment: QFaceFragment
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // do nothing
    }

    /**
     * Android also calls this after a cancel, so a cancelled animation re-enables the controls
     * too.
     */
    override fun onAnimationEnd(animation: Animator) {
        firstLayout.isEnabled = true
        secondLayout.isEnabled = true
        fragment.binding.imgBack.isEnabled = true
    }

    override fun onAnimationCancel(animation: Animator) {
        // do nothing
    }

    override fun onAnimationRepeat(animation: Animator) {
        // do nothing
    }

}
