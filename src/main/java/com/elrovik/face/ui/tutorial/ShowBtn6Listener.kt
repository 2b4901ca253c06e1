/*
 * At animation start, makes binding.x.t visible and launches the suspend btn6AnimatorSetStart with
 * the injected set, so it runs alongside the triggering animation.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ShowBtn6Listener(
    private val fragment: QAnimalFragment,
    private val btn6AnimatorSet: AnimatorSet,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        fragment.binding.x.t.visibility = View.VISIBLE
        // A coroutine is needed because the helper suspends; lifecycleScope cancels it on destroy.
        fragment.lifecycleScope.launch {
            btn6AnimatorSetStart(btn6AnimatorSet)
        }
    }

    override fun onAnimationEnd(animator: Animator) = Unit
    override fun onAnimationCancel(animator: Animator) = Unit
    override fun onAnimationRepeat(animator: Animator) = Unit
}
