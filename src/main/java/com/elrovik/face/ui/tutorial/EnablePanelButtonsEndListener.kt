/*
 * Re-enables the D1 panel's primary and secondary buttons and the back button when the attached
 * animation ends; its start, repeat and cancel callbacks do nothing.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator

/**
 * 流程动画播放结束后激活按钮
 */
class EnablePanelButtonsEndListener(private val fragment: QAnimalFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.binding.layoutAnimalD1.btnPrimary.isEnabled = true
        fragment.binding.imgBack.isEnabled = true
        fragment.binding.layoutAnimalD1.btnSecondary.isEnabled = true
    }
}
