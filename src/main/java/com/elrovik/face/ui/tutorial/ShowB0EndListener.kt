/*
 * Runs the suspend showB0Step for the fragment once the animator ends; other callbacks do nothing.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ShowB0EndListener(private val fragment: QAnimalFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) = Unit
    override fun onAnimationEnd(animator: Animator) {
        // lifecycleScope cancels the step if the fragment is destroyed.
        fragment.lifecycleScope.launch {
            showB0Step(fragment)
        }
    }

    override fun onAnimationCancel(animator: Animator) = Unit
    override fun onAnimationRepeat(animator: Animator) = Unit
}
