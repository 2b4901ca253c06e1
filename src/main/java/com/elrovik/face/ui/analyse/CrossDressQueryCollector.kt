/*
 * Handles each poll response for a known taskId. Status 3 delivers the result. Statuses 0 to 2
 * with a positive queue_time schedule another poll after that many seconds. Every other case
 * resets the queue state to -1 and fails.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.data.mode.response.RspGraphicsQueue
import kotlinx.coroutines.flow.FlowCollector

internal class CrossDressQueryCollector(
    private val model: FaceAnalyseResultViewModel,
    private val generateType: Int,
    private val hairStyle: Int,
    private val taskId: Long
) : FlowCollector<RspGraphicsQueue> {
    override suspend fun emit(value: RspGraphicsQueue) {
        if (value.status == 3) {
            model.onProcessResult(value.process_result, generateType, hairStyle)
            return
        }
        if (value.status != 0 && value.status != 1 && value.status != 2) {
            model.updateQueueState(generateType, hairStyle, -1L)
            model.onCrossDressFailed()
            return
        }
        // Queue state is not updated here, because the task id stays the same between polls.
        if (value.queue_time > 0) {
            model.scheduleQueueQuery(generateType, hairStyle, taskId, value.queue_time)
            return
        }
        model.updateQueueState(generateType, hairStyle, -1L)
        model.onCrossDressFailed()
    }
}
