/*
 * Polls the status of an existing cross-dress task on the IO dispatcher through
 * CrossDressQueryCollector. On any exception other than cancellation, it resets the queued task id
 * to -1 before reporting failure.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.data.repo.Repository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

internal suspend fun FaceAnalyseResultViewModel.crossDressQuery(
    taskId: Long,
    generateType: Int,
    hairStyle: Int
) {
    try {
        Repository.instance.crossDressQuery(taskId)
            .flowOn(Dispatchers.IO)
            .collect(CrossDressQueryCollector(this, generateType, hairStyle, taskId))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        updateQueueState(generateType, hairStyle, -1L)
        onCrossDressFailed()
    }
}
