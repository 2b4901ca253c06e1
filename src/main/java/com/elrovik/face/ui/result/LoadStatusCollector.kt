/*
 * Passes each LoadStatus that the flow emits to handleLoadStatus, together with the fragment it
 * was built for.
 */
package com.elrovik.face.ui.result

import com.elrovik.face.ui.result.vm.LoadStatus
import kotlinx.coroutines.flow.FlowCollector

class LoadStatusCollector(private val fragment: ResultAnimalFragment) : FlowCollector<LoadStatus> {
    override suspend fun emit(value: LoadStatus) {
        handleLoadStatus(fragment, value)
    }
}
