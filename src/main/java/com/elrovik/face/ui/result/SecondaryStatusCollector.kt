/*
 * Hands each emitted LoadStatus, together with the stored fragment, to handleSecondaryStatus on
 * the collecting coroutine.
 */
package com.elrovik.face.ui.result

import com.elrovik.face.ui.result.vm.LoadStatus
import kotlinx.coroutines.flow.FlowCollector

class SecondaryStatusCollector(private val fragment: ResultAnimalFragment) :
    FlowCollector<LoadStatus> {
    override suspend fun emit(value: LoadStatus) {
        handleSecondaryStatus(fragment, value)
    }
}
