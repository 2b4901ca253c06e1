/*
 * Counts down from remainSec to 0, emitting once per second, and writes zero-padded minutes and
 * seconds to two text views between start and finish hooks.
 */
package com.elrovik.face.ui.pet

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun PetFragment.collectCountDown(remainSec: Long) {
    flow<Long> {
        // emits the remaining seconds, one per second
        for (sec in remainSec downTo 0) {
            emit(sec)
            delay(1000)
        }
    }
        .onStart { onCountDownStart() }
        .onCompletion { cause -> onCountDownFinish(cause) }
        .collect { sec ->
            binding.apply {
                // For 125 seconds, 125 % 60 = 5 shows "05" and 125 / 60 = 2 shows "02".
                val sucSec = sec % 60
                tvSec.text = if (sucSec < 10) "0$sucSec" else "$sucSec"
                val minute = sec / 60
                tvMin.text = if (minute < 10) "0$minute" else "$minute"
            }
        }
}
