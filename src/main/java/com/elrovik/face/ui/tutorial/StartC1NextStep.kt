/*
 * Waits one second, then calls the fragment's invokeNextStep from the same coroutine.
 */
package com.elrovik.face.ui.tutorial

import kotlinx.coroutines.delay

internal suspend fun startC1NextStep(fragment: QFaceFragment) {
    delay(1000)
    fragment.invokeNextStep()
}
