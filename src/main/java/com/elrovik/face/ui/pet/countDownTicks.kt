/*
 * Emits remainSec down to 0, each after a one-second delay; for example, 3 emits 3, 2, 1, 0 over
 * about four seconds.
 */
package com.elrovik.face.ui.pet

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Long>.countDownTicks(remainSec: Long) {
    for (sec in remainSec downTo 0) {
        delay(1000)
        emit(sec)
    }
}
