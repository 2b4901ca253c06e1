/*
 * Gson request body asking for random items filtered by a list of type ids.
 */
package com.elrovik.face.data.mode.param

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParamRandomByTypesIntegrated(
    @SerializedName("device") val device: DeviceIntegrated,
    @SerializedName("product_info_id") val product_info_id: Int = 30,
    @SerializedName("phone_id") val phone_id: String,
    @SerializedName("country_code") val country_code: String = "zh",
    @SerializedName("type_list") val type_list: List<Int>?,
    @SerializedName("top") val top: Boolean?,
    @SerializedName("size") val size: Int?,
    ): Serializable
