/*
 * When an animation starts, shows a text view and starts a follow-up animator set 100 ms later, so
 * the two animations run one after the other.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ShowTextListener(
    private val textView: TextView,
    private val fragment: QFaceFragment,
    private val set: AnimatorSet
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        textView.visibility = VISIBLE
        // The coroutine in the fragment's lifecycle scope drops the delayed start if the lifecycle
        // is destroyed first; cancelling this animation does not stop the set.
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
