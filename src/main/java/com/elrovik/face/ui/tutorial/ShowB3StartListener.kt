/*
 * Reveals the B3 content on the Q7 layout when an animator starts. It then passes the given
 * ObjectAnimator and AnimatorSet to the fragment's suspending B3 sequence.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ShowB3StartListener(
    private val fragment: QFaceFragment,
    private val objectAnimator: ObjectAnimator,
    private val animatorSet: AnimatorSet
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        fragment.binding.layoutFaceQ7.b3Content.visibility = View.VISIBLE
        // Launched in the lifecycle scope so the callback returns immediately; the sequence stops
        // if that lifecycle is destroyed.
        fragment.lifecycleScope.launch {
            fragment.showB3Sequence(objectAnimator, animatorSet)
        }
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
