/*
 * Suspends 50 ms without blocking the thread, then starts the animator set.
 */
package com.elrovik.face.ui.tutorial

import android.animation.AnimatorSet
import kotlinx.coroutines.delay

internal suspend fun startBtn7AfterDelayA6(btn7AnimatorSet: AnimatorSet) { delay(50L); btn7AnimatorSet.start() }
