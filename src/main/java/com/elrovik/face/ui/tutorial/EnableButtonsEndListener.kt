package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.view.View

/**
 * 流程动画播放结束后激活按钮: the animal quiz's Q5 radio buttons 1 to 9 and the back button, or the
 * face quiz's two D1 buttons. A cancelled animation also reaches onAnimationEnd, so these get
 * enabled either way.
 */
class EnableButtonsEndListener(private vararg val buttons: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        buttons.forEach { it.isEnabled = true }
    }
}
