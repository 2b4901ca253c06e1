/*
 * Gson request body for a paged list, where uid is the only value callers must pass.
 */
package com.elrovik.face.data.mode.param

import analytics.StatisticReporter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParamListIntegrated(
    @SerializedName("device") val device: DeviceIntegrated = DeviceIntegrated.create(),
    @SerializedName("uid") val uid: Long,
    @SerializedName("phone_id") val phone_id: String = StatisticReporter.userId,
    @SerializedName("page") val page: Int = 1,
    @SerializedName("page_size") val page_size: Int = 1000,
): Serializable
