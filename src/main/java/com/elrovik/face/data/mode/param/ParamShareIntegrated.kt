/*
 * Holds the body of a share request for the content id cid.
 */
package com.elrovik.face.data.mode.param

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable
import analytics.StatisticReporter

/**
 * When omitted, device and phone_id are filled from DeviceIntegrated.default() and
 * StatisticReporter.userId, read anew at each construction.
 */
data class ParamShareIntegrated(
    @c("device") val device: DeviceIntegrated = DeviceIntegrated.default(),
    @c("cid") val cid: Long,
    @c("phone_id") val phone_id: String = StatisticReporter.userId,
) : Serializable
