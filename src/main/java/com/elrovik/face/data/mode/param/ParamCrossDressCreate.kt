/*
 * Gson-mapped request body for creating a cross-dress task.
 */
package com.elrovik.face.data.mode.param

import analytics.StatisticReporter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When user_id is omitted, StatisticReporter is queried at each construction; graphics_type
 * defaults to 33.
 */
data class ParamCrossDressCreate(
    @SerializedName("graphics_type")
    val graphics_type: Int = 33,
    @SerializedName("graphics_param")
    val graphics_param: ParamCrossDress,
    @SerializedName("user_id")
    val user_id: String = StatisticReporter.instance.getUserId(),
    @SerializedName("task_level")
    val task_level: Int
) : Serializable
