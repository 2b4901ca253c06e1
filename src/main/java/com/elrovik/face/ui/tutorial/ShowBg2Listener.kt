/*
 * Shows the bg2 view of the fragment's layoutAnimalQ7 binding when the observed animation starts,
 * so that view can stay hidden until its animation begins.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.view.View

class ShowBg2Listener(private val fragment:QAnimalFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        fragment.binding.layoutAnimalQ7.bg2.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }

}
