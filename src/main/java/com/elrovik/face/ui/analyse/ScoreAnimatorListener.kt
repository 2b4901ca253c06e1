/*
 * Loops an ObjectAnimator with a pause. Each time the animation ends, a 500 ms delayed task
 * restarts the same animator if the fragment's translateAnimator is not null.
 */
package com.elrovik.face.ui.analyse

import android.animation.Animator
import android.animation.ObjectAnimator

class ScoreAnimatorListener(
    private val fragment: FaceAnalyseResultFragment,
    private val animator: ObjectAnimator
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // Restarts the animation after a short pause while the fragment still holds its animator
        fragment.resultLayout.bgLooksTypeLayout.postDelayed({
            // This is checked when the delayed task runs, so clearing translateAnimator within
            // those 500 ms ends the loop.
            if (fragment.translateAnimator != null) {
                animator.start()
            }
        }, 500)

    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
