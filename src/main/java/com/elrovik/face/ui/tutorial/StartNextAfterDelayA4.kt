/*
 * Suspends 100 ms without blocking the thread, then starts the animator set.
 */
package com.elrovik.face.ui.tutorial

import android.animation.AnimatorSet
import kotlinx.coroutines.delay

internal suspend fun startNextAfterDelayA4(btnNextAnimatorSet: AnimatorSet) { delay(100L); btnNextAnimatorSet.start() }
