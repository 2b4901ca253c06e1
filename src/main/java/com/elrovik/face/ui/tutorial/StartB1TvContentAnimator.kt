/*
 * Suspends 100 ms before starting the content set; cancellation during the delay skips it.
 */
package com.elrovik.face.ui.tutorial

import android.animation.AnimatorSet
import kotlinx.coroutines.delay

internal suspend fun startB1TvContentAnimator(tvContentAnimatorSet: AnimatorSet) {
    delay(100)
    tvContentAnimatorSet.start()
}
