/*
 * Chains animations by starting a second ObjectAnimator when the observed one finishes, and only
 * the end callback has any body.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.animation.ObjectAnimator

// Starts the given animator once the observed animation has ended.
class RestartAnimatorListener(private val objectAnimator: ObjectAnimator) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // On Android, cancelling an animator also calls onAnimationEnd after onAnimationCancel, so
        // a cancelled animation still starts this one.
        objectAnimator.start()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
