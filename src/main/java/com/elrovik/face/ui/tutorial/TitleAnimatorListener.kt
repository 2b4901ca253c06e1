/*
 * When its animation starts, shows the title view in layoutAnimalD1 and starts a chained animator
 * set through the fragment's lifecycle scope.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.animation.AnimatorSet
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class TitleAnimatorListener(
    private val fragment: QFaceFragment,
    private val set: AnimatorSet,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) { fragment.apply { binding.layoutAnimalD1.titleView.isVisible = true; lifecycleScope.launch { set.start() } } }
    /**
     * End, cancel and repeat events neither hide the title nor stop the chained set.
     */
    override fun onAnimationEnd(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
