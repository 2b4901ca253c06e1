/*
 * Waits 100 ms in the calling coroutine, then starts the animator set.
 */
package com.elrovik.face.ui.tutorial

import android.animation.AnimatorSet
import kotlinx.coroutines.delay

suspend fun delayedTitleStart(titleAnimatorSet: AnimatorSet) {
    delay(100)
    titleAnimatorSet.start()
}
