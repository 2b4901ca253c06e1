package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShowTvContentListener(
    private val fragment: QAnimalFragment,
    private val tvBtnAnimatorSet: AnimatorSet,
    private val tvSkipAnimatorSet: AnimatorSet,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        fragment.binding.t.r.visibility = View.VISIBLE
        // Both sets start 100 ms after this animation begins; lifecycleScope drops that start if
        // the fragment is destroyed first.
        fragment.lifecycleScope.launch {
            delay(100)
            tvBtnAnimatorSet.start()
            tvSkipAnimatorSet.start()
        }
    }

    override fun onAnimationEnd(animator: Animator) = Unit
    override fun onAnimationCancel(animator: Animator) = Unit
    override fun onAnimationRepeat(animator: Animator) = Unit
}
