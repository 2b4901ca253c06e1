/*
 * Keeps a card's ObjectAnimator looping with a 500 ms pause between runs, and stops once the
 * adapter's animator reference is null.
 */
package com.elrovik.face.ui.analyse

import android.animation.Animator
import android.animation.ObjectAnimator

class LeftAnimatorListener(
    private val vh: SkinBasicsMajorAdapter.ItemLeftVH,
    private val adapter: SkinBasicsMajorAdapter,
    private val animator: ObjectAnimator
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so a cancelled run schedules a restart
     * too, unless adapter.animator is cleared.
     */
    override fun onAnimationEnd(animation: Animator) {
        // Add a delay before restarting the animation
        val delayDuration = 500L // Delay duration in milliseconds
        vh.binding.ivAnim.postDelayed({ restartAnimator(adapter, animator) }, delayDuration)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * The check runs when the delayed task fires, so clearing adapter.animator during the 500 ms
     * pause prevents the restart.
     */
    private fun restartAnimator(adapter: SkinBasicsMajorAdapter, animator: ObjectAnimator) {
        if (adapter.animator != null) {
            animator.start()
        }
    }

}
