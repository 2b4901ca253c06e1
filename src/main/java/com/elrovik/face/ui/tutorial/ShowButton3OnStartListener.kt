package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Shows Button-3 when the animation starts and then runs the given animator and animator set.
 */
class ShowButton3OnStartListener(
    private val fragment: QAnimalFragment,
    private val animator: ObjectAnimator,
    private val set: AnimatorSet
) : Animator.AnimatorListener {
    /**
     * Button-3 becomes visible before the launch. runBtn3AnimatorSet gets both the animator and
     * the set and runs in the fragment's lifecycleScope, which cancels it when the fragment is
     * destroyed.
     */
    override fun onAnimationStart(animation: Animator) {
        // First, show the Button-3.
        fragment.binding.layoutAnimalQ5.btn3.setVisibility(View.VISIBLE)

        // Run the animator and the animator set in the fragment's lifecycle scope.
        fragment.lifecycleScope.launch { fragment.runBtn3AnimatorSet(animator, set) }
    }
    override fun onAnimationEnd(animation: Animator) {
        // Not used.
    }
    override fun onAnimationCancel(animation: Animator) {
        // Not used.
    }
    override fun onAnimationRepeat(animation: Animator) {
        // Not used.
    }
}
