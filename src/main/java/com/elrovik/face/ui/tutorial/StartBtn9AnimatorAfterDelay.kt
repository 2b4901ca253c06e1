/*
 * Waits 50 ms before starting the supplied animator set.
 */
package com.elrovik.face.ui.tutorial

import android.animation.AnimatorSet
import kotlinx.coroutines.delay

suspend fun startBtn9AnimatorAfterDelay(btn9AnimatorSet: AnimatorSet) {
    delay(50L)
    btn9AnimatorSet.start()
}
