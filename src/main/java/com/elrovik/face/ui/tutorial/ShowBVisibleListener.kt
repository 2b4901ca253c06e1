/*
 * Makes the hint in layoutFaceQ7 visible as soon as an animation starts; other events are ignored.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.view.View

internal class ShowBVisibleListener(private val fragment: QFaceFragment) : Animator.AnimatorListener {
    /**
     * Showing it at start rather than at end lets the hint appear while the animation runs.
     */
    override fun onAnimationStart(animation: Animator) {
        fragment.binding.layoutFaceQ7.hint.visibility = View.VISIBLE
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
