package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows a step's content text (the animal quiz's D1 content, the face quiz's Q6 content), then
 * starts the next sets (the animal quiz's button and skip sets, the face quiz's one set) 100 ms
 * later.
 */
class ShowTvContentListener(
    private val fragment: Fragment,
    private val content: View,
    private vararg val sets: AnimatorSet,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        content.visibility = View.VISIBLE
        // lifecycleScope drops the start if the fragment is destroyed within 100 ms.
        fragment.lifecycleScope.launch {
            delay(100)
            sets.forEach { it.start() }
        }
    }

    override fun onAnimationEnd(animator: Animator) = Unit
    override fun onAnimationCancel(animator: Animator) = Unit
    override fun onAnimationRepeat(animator: Animator) = Unit
}
