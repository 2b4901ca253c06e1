/*
 * Holds off 100 ms before starting the supplied animator set.
 */
package com.elrovik.face.ui.tutorial

import android.animation.AnimatorSet
import kotlinx.coroutines.delay

suspend fun startTvBtnAnimatorAfterDelay(tvBtnAnimatorSet: AnimatorSet) {
    delay(100L)
    tvBtnAnimatorSet.start()
}
