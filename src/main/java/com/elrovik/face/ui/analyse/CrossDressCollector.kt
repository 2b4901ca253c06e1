/*
 * Turns each response to the first request into one outcome. Status 3 delivers the process result.
 * Statuses 0 to 2 with a positive queue_time record the task id and schedule a poll after that
 * wait. Anything else fails.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.data.mode.response.RspGraphicsQueue
import kotlinx.coroutines.flow.FlowCollector

internal class CrossDressCollector(
    private val model: FaceAnalyseResultViewModel,
    private val generateType: Int,
    private val hairStyle: Int
) : FlowCollector<RspGraphicsQueue> {
    override suspend fun emit(value: RspGraphicsQueue) {
        if (value.status == 3) {
            model.onProcessResult(value.process_result, generateType, hairStyle)
            return
        }
        if (value.status != 0 && value.status != 1 && value.status != 2) {
            model.onCrossDressFailed()
            return
        }
        val taskId = value.task_id
        // With status 0, 1 or 2 and a queue_time of zero or less, there is nothing to poll, so the
        // call falls through to failure.
        if (value.queue_time > 0) {
            model.updateQueueState(generateType, hairStyle, taskId)
            model.scheduleQueueQuery(generateType, hairStyle, taskId, value.queue_time)
            return
        }
        model.onCrossDressFailed()
    }
}
