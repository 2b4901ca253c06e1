/*
 * Makes Q5's button 10 visible as soon as the attached animation starts, rather than when it ends;
 * the repeat, cancel and end callbacks do nothing.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.view.View

/**
 * 展示按钮10
 */
class ShowBtn10StartListener(private val fragment: QAnimalFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        fragment.binding.layoutAnimalQ5.btn10.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }
}
