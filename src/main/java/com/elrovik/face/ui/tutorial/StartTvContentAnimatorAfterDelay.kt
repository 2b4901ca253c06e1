/*
 * Starts the animator set 100 ms later, unless the calling coroutine is cancelled first.
 */
package com.elrovik.face.ui.tutorial

import android.animation.AnimatorSet
import kotlinx.coroutines.delay

suspend fun startTvContentAnimatorAfterDelay(tvContentAnimatorSet: AnimatorSet) {
    delay(100L)
    tvContentAnimatorSet.start()
}
