/*
 * When an animator starts, picks the camera guide PAG animation that matches the chosen gender and
 * starts it. It then launches the fragment's D1 sequence with the given AnimatorSet in a
 * coroutine.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CameraGuideStartListener(
    private val fragment: QFaceFragment,
    private val animatorSet: AnimatorSet
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // Gender 0 selects the male asset; any other value, including 1, selects the female one.
        fragment.binding.layoutAnimalD1.cameraGuidePag.path =
            if (fragment.viewModel.choiceQ.gender == 0) {
                "assets://preflow_camera_guide_male.pag"
            } else {
                "assets://preflow_camera_guide_female.pag"
            }
        fragment.binding.layoutAnimalD1.cameraGuidePag.repeatCount = -1
        fragment.binding.layoutAnimalD1.cameraGuidePag.play()
        fragment.binding.layoutAnimalD1.cameraGuidePag.visibility = View.VISIBLE
        // The suspending sequence runs in the fragment's lifecycle scope, so this callback returns
        // at once and the sequence is cancelled if that lifecycle is destroyed.
        fragment.lifecycleScope.launch {
            fragment.showD1Sequence(animatorSet)
        }
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
