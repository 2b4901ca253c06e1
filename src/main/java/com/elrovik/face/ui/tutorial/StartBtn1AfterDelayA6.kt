/*
 * Suspends 50 ms without blocking the thread, then starts the animator set.
 */
package com.elrovik.face.ui.tutorial

import android.animation.AnimatorSet
import kotlinx.coroutines.delay

internal suspend fun startBtn1AfterDelayA6(btn1AnimatorSet: AnimatorSet) { delay(50L); btn1AnimatorSet.start() }
