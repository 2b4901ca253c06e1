/*
 * Waits 100 ms, then starts the given animator set.
 */
package com.elrovik.face.ui.tutorial

import android.animation.AnimatorSet
import kotlinx.coroutines.delay

suspend fun startTitleAnimatorAfterDelay(titleAnimatorSet: AnimatorSet) {
    delay(100L)
    titleAnimatorSet.start()
}
