/*
 * Suspends 100 ms without blocking the thread, then starts the animator set.
 */
package com.elrovik.face.ui.tutorial

import android.animation.AnimatorSet
import kotlinx.coroutines.delay

internal suspend fun startBtn6AfterDelayA4(btn6AnimatorSet: AnimatorSet) { delay(100L); btn6AnimatorSet.start() }
