package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows the Q6 title, then starts the next animation set 100 ms later.
 */
internal class ShowTitleListener(private val fragment: QFaceFragment, private val set: AnimatorSet) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        fragment.binding.layoutFaceQ6.title.visibility = View.VISIBLE
        // Skipped if the fragment lifecycle is destroyed before the delay ends.
        fragment.lifecycleScope.launch {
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
