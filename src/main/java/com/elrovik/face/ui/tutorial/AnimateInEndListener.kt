/*
 * Turns clicking back on for two views once an animator finishes. This ends the disabled state
 * that AnimateInStartListener sets when the same animation starts.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.view.View
import com.elrovik.face.utils.AppLog

class AnimateInEndListener(private val first: View, private val second: View) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * Android also calls this after a cancel, so clicks come back whether the animation finishes
     * or is cancelled.
     */
    override fun onAnimationEnd(animation: Animator) {
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "animateIn doOnEnd")
        first.isClickable = true
        second.isClickable = true
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
