/*
 * Waits one second, then advances the given fragment to its next tutorial step.
 */
package com.elrovik.face.ui.tutorial

import kotlinx.coroutines.delay

suspend fun finishB0AfterDelay(fragment: QAnimalFragment) {
    delay(1000L)
    fragment.showNextStep()
}
