/*
 * Makes the same four views visible when an exit animator starts, so they stay shown while
 * animating out. It also makes the first two unclickable so they cannot be tapped mid-animation.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.view.View
import android.widget.TextView
import com.elrovik.face.utils.AppLog
import org.libpag.PAGImageView

class AnimateOutStartListener(
    private val first: View,
    private val second: View,
    private val third: TextView,
    private val fourth: PAGImageView
) :
    Animator.AnimatorListener {
    /**
     * Only this start callback acts; nothing in this class hides the views or turns clicks back on
     * when the animation ends.
     */
    override fun onAnimationStart(animation: Animator) {
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "animateOut doOnStart")

        first.visibility = View.VISIBLE
        second.visibility = View.VISIBLE
        third.visibility = View.VISIBLE
        fourth.visibility = View.VISIBLE

        first.isClickable = false
        second.isClickable = false
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
