/*
 * On each collect, this Flow collects source through a RepositorySwapGenderInlinedMap2 that wraps
 * the downstream collector.
 */
package com.elrovik.face.data.repo

import com.elrovik.face.data.mode.response.FaceAgeResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RepositorySwapGenderInlinedMap1(
    val source: Flow<FaceAgeResult>
) : Flow<FaceAgeResult> {
    override suspend fun collect(collector: FlowCollector<FaceAgeResult>) {
        // Each collection starts a new collection of source.
        source.collect(RepositorySwapGenderInlinedMap2(collector))
    }
}
