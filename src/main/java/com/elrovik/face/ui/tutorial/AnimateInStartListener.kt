/*
 * Reveals four views when an animator starts and blocks taps on the first two until it ends. It
 * works with AnimateInEndListener, which turns their clicks back on.
 */
package com.elrovik.face.ui.tutorial

import android.animation.Animator
import android.view.View
import android.widget.TextView
import com.elrovik.face.utils.AppLog
import org.libpag.PAGImageView

class AnimateInStartListener(
    private val first: View,
    private val second: View,
    private val third: TextView,
    private val fourth: PAGImageView
) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        AppLog.instance.logDebug("FaceAnalyseStartFragment", "animateIn doOnStart")

        first.visibility = View.VISIBLE
        second.visibility = View.VISIBLE
        third.visibility = View.VISIBLE
        fourth.visibility = View.VISIBLE

        // Only the first two views lose clickability; the text and PAG views keep whatever
        // clickable state they already had, so taps on the first two are ignored during the
        // entrance.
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
