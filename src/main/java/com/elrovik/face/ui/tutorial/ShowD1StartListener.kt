/*
 * When its animation starts, loads the gender-specific camera guide PAG file into the D1 panel,
 * sets it to repeat, plays and shows it, then launches the fragment's showD1Body with the given
 * animator set in the lifecycle scope.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * 展示d1流程体
 */
class ShowD1StartListener(private val fragment: QAnimalFragment, private val animatorSet: AnimatorSet) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        fragment.apply {
            // 按性别设置拍摄指导动画
            fragment.binding.layoutAnimalD1.pagCameraGuide.setPath(if (fragment.viewModel.currentGender() == fragment.viewModel.maleGender()) {
                "assets://preflow_camera_guide_male.pag"
            } else {
                "assets://preflow_camera_guide_female.pag"
            })
            fragment.binding.layoutAnimalD1.pagCameraGuide.setRepeatCount(-1)
            fragment.binding.layoutAnimalD1.pagCameraGuide.play()
            fragment.binding.layoutAnimalD1.pagCameraGuide.visibility = View.VISIBLE
        }

        // 使用LifecycleScope确保在Fragment销毁时自动取消Job
        fragment.lifecycleScope.launch {
            // This is launched after the guide setup, so the path, repeat count and visibility are
            // in place before showD1Body begins.
            fragment.showD1Body(animatorSet)
        }
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
    }
}
