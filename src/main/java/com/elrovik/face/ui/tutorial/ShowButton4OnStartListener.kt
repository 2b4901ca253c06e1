package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Shows Button-4 when the animation starts and then runs the given animator set.
 */
class ShowButton4OnStartListener(
    private val fragment: QAnimalFragment,
    private val set: AnimatorSet
) : Animator.AnimatorListener {
    /**
     * Button-4 becomes visible before the launch. The set then runs in the fragment's
     * lifecycleScope, which cancels it when the fragment is destroyed. This callback does not wait
     * for it.
     */
    override fun onAnimationStart(animation: Animator) {
        // First, show the Button-4.
        fragment.binding.layoutAnimalQ5.btn4.setVisibility(View.VISIBLE)

        // Run the animator set in the fragment's lifecycle scope.
        fragment.lifecycleScope.launch { fragment.runBtn4AnimatorSet(set) }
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
