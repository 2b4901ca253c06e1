/*
 * When the animation ends, sets isEnabled on seven views of the fragment's binding, six under
 * binding.x and one on binding itself; the other callbacks do nothing.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator

class EnableButtonsListener2(private val fragment: QAnimalFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    /**
     * Animator also calls onAnimationEnd after a cancel, so the views get enabled then too.
     */
    override fun onAnimationEnd(animator: Animator) {
        fragment.binding.x.o.isEnabled = true
        fragment.binding.x.p.isEnabled = true
        fragment.binding.x.q.isEnabled = true
        fragment.binding.x.r.isEnabled = true
        fragment.binding.x.s.isEnabled = true
        fragment.binding.x.t.isEnabled = true
        fragment.binding.s.isEnabled = true
    }

    override fun onAnimationCancel(animator: Animator) = Unit
    override fun onAnimationRepeat(animator: Animator) = Unit
}
