package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows the Q6 content text, then starts the next animation set shortly after.
 */
internal class ShowTvContentListener(private val fragment: QFaceFragment, private val set: AnimatorSet) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        fragment.binding.layoutFaceQ6.tvContent.visibility = View.VISIBLE
        // If the fragment lifecycle is destroyed within 100 ms, the set never starts.
        fragment.lifecycleScope.launch {
            // A 100 ms gap between this animation and the next set.
            delay(100)
            set.start()
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        // do nothing
    }

    override fun onAnimationCancel(animation: Animator) {
        // do nothing
    }

    override fun onAnimationRepeat(animation: Animator) {
        // do nothing
    }
}
