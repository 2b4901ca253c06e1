/*
 * At animation start, calls refreshChoiceB on the fragment, then makes binding.x.B visible, so the
 * refresh happens before the view shows; other callbacks do nothing.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.view.View

class ShowBtnListener(private val fragment: QAnimalFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        fragment.refreshChoiceB()
        fragment.binding.x.B.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animator: Animator) = Unit
    override fun onAnimationCancel(animator: Animator) = Unit
    override fun onAnimationRepeat(animator: Animator) = Unit
}
