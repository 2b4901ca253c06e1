package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows a step's title (the animal quiz's D1 title, the face quiz's Q6 title), then starts the
 * next animation sets 100 ms later.
 */
class ShowTitleListener(
    private val fragment: Fragment,
    private val title: View,
    private vararg val sets: AnimatorSet,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        title.visibility = View.VISIBLE
        // The sets start 100 ms after this animation begins, overlapping it; lifecycleScope
        // cancels the pending start if the fragment is destroyed.
        fragment.lifecycleScope.launch {
            delay(100)
            sets.forEach { it.start() }
        }
    }

    override fun onAnimationEnd(animator: Animator) = Unit
    override fun onAnimationCancel(animator: Animator) = Unit
    override fun onAnimationRepeat(animator: Animator) = Unit
}
