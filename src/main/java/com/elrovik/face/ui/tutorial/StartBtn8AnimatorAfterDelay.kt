/*
 * Starts the given animator set after a 50 ms pause.
 */
package com.elrovik.face.ui.tutorial

import android.animation.AnimatorSet
import kotlinx.coroutines.delay

suspend fun startBtn8AnimatorAfterDelay(btn8AnimatorSet: AnimatorSet) {
    delay(50L)
    btn8AnimatorSet.start()
}
