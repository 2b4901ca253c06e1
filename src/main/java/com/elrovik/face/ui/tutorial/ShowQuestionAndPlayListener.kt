package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Shows the question view when the animation starts and then runs the given animator and
 * animator set.
 */
class ShowQuestionAndPlayListener(
    private val fragment: QAnimalFragment,
    private val animator: ObjectAnimator,
    private val set: AnimatorSet
) : Animator.AnimatorListener {
    /**
     * The question view becomes visible before the launch. runB3QuestionSequence gets both the
     * animator and the set and runs in the fragment's lifecycleScope, which cancels it when the
     * fragment is destroyed.
     */
    override fun onAnimationStart(animation: Animator) {
        // First, show the question view.
        fragment.binding.layoutAnimalQ9.questionView.setVisibility(View.VISIBLE)

        // Run the animator and the animator set in the fragment's lifecycle scope.
        fragment.lifecycleScope.launch { fragment.runB3QuestionSequence(animator, set) }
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
