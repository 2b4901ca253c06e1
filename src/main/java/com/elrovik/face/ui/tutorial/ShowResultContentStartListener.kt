/*
 * Makes the Q8 result content visible the moment an animator starts, so it appears as the
 * animation begins rather than after it; the other callbacks do nothing.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.view.View

class ShowResultContentStartListener(private val fragment: QFaceFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        fragment.binding.layoutFaceQ8.resultContent.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
