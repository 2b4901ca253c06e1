/*
 * Reacts to a D1 animation's start by showing the second D1 image, then starting the button and
 * skip animator sets together after a 100 ms pause.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QFaceShowD1AnimatorListener(
    private val fragment: QFaceFragment,
    private val tvBtnAnimatorSet: AnimatorSet,
    private val tvSkipAnimatorSet: AnimatorSet,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        val binding = fragment.fetchBinding()
        binding.layoutAnimalD1.img2.visibility = View.VISIBLE
        // The delay runs on the fragment's lifecycle scope, so both sets never start if that scope
        // is cancelled first.
        fragment.lifecycleScope.launch {
            // Start the button and skip animations shortly after this one begins
            delay(100)
            tvBtnAnimatorSet.start()
            tvSkipAnimatorSet.start()
        }
    }

    /**
     * End, cancel and repeat do nothing, so the started sets keep running.
     */
    override fun onAnimationEnd(animator: Animator) { /* no-op */
    }

    override fun onAnimationCancel(animator: Animator) { /* no-op */
    }

    override fun onAnimationRepeat(animator: Animator) { /* no-op */
    }
}
