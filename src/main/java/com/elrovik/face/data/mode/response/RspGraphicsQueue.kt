/*
 * Reports a graphics task's place in a processing queue, decoded by Gson. It gives the task id and
 * graphics type, a status code, the queue position and time, and a process_result string.
 */
package com.elrovik.face.data.mode.response

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

data class RspGraphicsQueue(
    @field:JsonName("task_id")
    val task_id: Long,
    @field:JsonName("graphics_type")
    val graphics_type: Int,
    @field:JsonName("status")
    val status: Int,
    @field:JsonName("queue_num")
    val queue_num: Int,
    @field:JsonName("queue_time")
    val queue_time: Int,
    @field:JsonName("process_result")
    val process_result: String
): Serializable
