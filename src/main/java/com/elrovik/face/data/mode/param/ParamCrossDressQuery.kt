/*
 * Gson-mapped query for a cross-dress task by its id.
 */
package com.elrovik.face.data.mode.param

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Shares the 33 default with the create request.
 */
data class ParamCrossDressQuery(
    @SerializedName("graphics_type")
    val graphics_type: Int = 33,
    @SerializedName("task_id")
    val task_id: Long
) : Serializable
