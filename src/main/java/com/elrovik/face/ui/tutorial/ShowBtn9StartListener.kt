/*
 * On animation start, makes Q5's button 9 visible and launches showA6Btn9Body with the given
 * animator set in the fragment's lifecycle scope; repeat, cancel and end do nothing.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * 展示按钮9
 */
class ShowBtn9StartListener(
    private val fragment: QAnimalFragment,
    private val animatorSet: AnimatorSet
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        // This is set before the launch, so the button is visible before showA6Btn9Body runs.
        fragment.binding.layoutAnimalQ5.btn9.visibility = View.VISIBLE
        
        // 使用LifecycleScope确保在Fragment销毁时自动取消Job
        fragment.lifecycleScope.launch {
            showA6Btn9Body(animatorSet)
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }
}
