/*
 * Pauses 50 ms, then starts the animator set; cancelling during the pause skips the start.
 */
package com.elrovik.face.ui.tutorial

import android.animation.AnimatorSet
import kotlinx.coroutines.delay

suspend fun startBtnNextAnimatorAfterDelay(btnNextAnimatorSet: AnimatorSet) {
    delay(50L)
    btnNextAnimatorSet.start()
}
