package com.elrovik.face.ui.tutorial

import android.animation.Animator

/**
 * 流程动画播放结束后激活按钮
 */
class EnableButtonsEndListener(private val fragment: QAnimalFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    /**
     * Enables buttons 1 to 9 and the back button; btn10 is left unchanged. A cancelled animation
     * also reaches onAnimationEnd, so these get enabled either way.
     */
    override fun onAnimationEnd(animation: Animator) {
        fragment.binding.layoutAnimalQ5.btn1.isEnabled = true
        fragment.binding.layoutAnimalQ5.btn2.isEnabled = true
        fragment.binding.layoutAnimalQ5.btn3.isEnabled = true
        fragment.binding.layoutAnimalQ5.btn4.isEnabled = true
        fragment.binding.layoutAnimalQ5.btn5.isEnabled = true
        fragment.binding.layoutAnimalQ5.btn6.isEnabled = true
        fragment.binding.layoutAnimalQ5.btn7.isEnabled = true
        fragment.binding.layoutAnimalQ5.btn8.isEnabled = true
        fragment.binding.layoutAnimalQ5.btn9.isEnabled = true
        fragment.binding.imgBack.isEnabled = true
    }
}
