/*
 * Suspends 100 ms, then starts the given animator set on resume.
 */
package com.elrovik.face.ui.tutorial

import android.animation.AnimatorSet
import kotlinx.coroutines.delay

internal suspend fun startBtn5AfterDelayA4(btn5AnimatorSet: AnimatorSet) {
    // If the coroutine is cancelled during this wait, the set never starts.
    delay(100L)
    btn5AnimatorSet.start()
}
