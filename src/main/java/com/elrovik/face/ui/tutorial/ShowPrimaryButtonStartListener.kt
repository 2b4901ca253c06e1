/*
 * Makes the D1 panel's primary button visible when the attached animation starts; it leaves the
 * button's enabled state alone, which EnablePanelButtonsEndListener sets at the end.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.view.View

/**
 * 展示主按钮
 */
class ShowPrimaryButtonStartListener(private val fragment: QAnimalFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        fragment.binding.layoutAnimalD1.btnPrimary.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }
}
