/*
 * When its animation starts, loads the gender-specific guide animation into the pagGuide view,
 * sets it to repeat, plays and shows it, then starts a chained animator set.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.animation.AnimatorSet
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class GuideAnimatorListener(
    private val fragment: QFaceFragment,
    private val set: AnimatorSet,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        fragment.apply {
            // gender 0 picks the male guide, anything else (or unset) the female one
            binding.layoutFaceQ6.pagGuide.setPath(if (viewModel.getGender().value == 0)
                "assets://preflow_camera_guide_male.pag"
            else "assets://preflow_camera_guide_female.pag")
            binding.layoutFaceQ6.pagGuide.setRepeatCount(-1)
            binding.layoutFaceQ6.pagGuide.play()
            binding.layoutFaceQ6.pagGuide.isVisible = true
            // The chained set starts through the fragment's lifecycle scope, so it is skipped once
            // that scope has been cancelled.
            fragment.lifecycleScope.launch { set.start() }
        }
    }

    /**
     * Ending, cancelling or repeating the triggering animation neither stops the guide nor the
     * chained set.
     */
    override fun onAnimationEnd(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
