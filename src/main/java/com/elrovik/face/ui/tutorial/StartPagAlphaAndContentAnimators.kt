/*
 * After a 100 ms pause, starts both animations so they play together, the alpha one first.
 */
package com.elrovik.face.ui.tutorial

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import kotlinx.coroutines.delay

suspend fun startPagAlphaAndContentAnimators(pagAlphaAnim: ObjectAnimator, contentAnimatorSet: AnimatorSet) {
    delay(100L)
    pagAlphaAnim.start()
    contentAnimatorSet.start()
}
