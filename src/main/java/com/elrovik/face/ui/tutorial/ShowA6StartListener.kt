/*
 * When its animation starts, makes the Q7 layout inside Q5 visible and then launches showA6Body
 * with the given animator set in the fragment's lifecycle scope; the other callbacks do nothing.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * 展示a6流程体
 */
class ShowA6StartListener(
    private val fragment: QAnimalFragment,
    private val animatorSet: AnimatorSet
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        // This runs first, so the layout is already visible when showA6Body starts.
        fragment.binding.layoutAnimalQ5.layoutAnimalQ7.visibility = View.VISIBLE
        
        // 使用LifecycleScope确保在Fragment销毁时自动取消Job
        fragment.lifecycleScope.launch {
            showA6Body(animatorSet)
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }
}
