package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShowTitleListener(
    private val fragment: QAnimalFragment,
    private val tvContentAnimatorSet: AnimatorSet,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        fragment.binding.t.t.visibility = View.VISIBLE
        // The content set starts 100 ms after this animation begins, overlapping it;
        // lifecycleScope cancels the pending start if the fragment is destroyed.
        fragment.lifecycleScope.launch {
            delay(100)
            tvContentAnimatorSet.start()
        }
    }

    override fun onAnimationEnd(animator: Animator) = Unit
    override fun onAnimationCancel(animator: Animator) = Unit
    override fun onAnimationRepeat(animator: Animator) = Unit
}
