/*
 * Implements every animator callback as a no-op, for places that must pass a listener but need no
 * reaction.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator

class EmptyAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
