/*
 * Makes the D1 panel's secondary button visible when the attached animation starts; enabling it is
 * left to EnablePanelButtonsEndListener, and the other callbacks do nothing.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.view.View

/**
 * 展示次按钮
 */
class ShowSecondaryButtonStartListener(private val fragment: QAnimalFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        fragment.binding.layoutAnimalD1.btnSecondary.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }
}
