/*
 * At the start of one animation, shows a layout and then starts a second animator set 100 ms
 * later, chaining the animations in sequence.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View.VISIBLE
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ShowBtn1Listener(
    private val layout: ConstraintLayout,
    private val fragment: QFaceFragment,
    private val set: AnimatorSet
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        layout.visibility = VISIBLE
        // Runs in the fragment's lifecycle scope, so the pending start is cancelled if that
        // lifecycle ends during the delay.
        fragment.lifecycleScope.launch {
            delay(100)
            set.start()
        }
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
