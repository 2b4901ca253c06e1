/*
 * Animates a ProgressBar from 0 up to a target value over a given duration, setting its progress
 * on every animation frame.
 */
package com.elrovik.face.utils

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import android.widget.ProgressBar

fun ProgressBar.startProgressAnimation(target: Int, duration: Long) {
    // Always starts from 0, not from the bar's current progress, and the animator is not returned.
    ValueAnimator.ofInt(0, target).setDuration(duration).apply {
        interpolator = AccelerateInterpolator()
        addUpdateListener { updateProgress(this@startProgressAnimation, it) }
        start()
    }
}

private fun updateProgress(bar: ProgressBar, it: ValueAnimator) {
    bar.setProgress(it.animatedValue as Int)
}
