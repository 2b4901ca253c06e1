/*
 * Collector that accepts any value of type T and discards it.
 */
package com.elrovik.face.data.repo

import kotlinx.coroutines.flow.FlowCollector

class RepositoryFlowSlotThree<T> : FlowCollector<T> {
    override suspend fun emit(value: T) {

    }
}
