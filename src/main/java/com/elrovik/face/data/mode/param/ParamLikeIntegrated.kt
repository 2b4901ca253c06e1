/*
 * Gson request body for a like action; the likeNum property is sent under the key like_enum.
 */
package com.elrovik.face.data.mode.param

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParamLikeIntegrated(
    @SerializedName("device") val device: DeviceIntegrated,
    @SerializedName("cid") val cid: Long,
    @SerializedName("phone_id") val phoneId: String,
    @SerializedName("like_enum") val likeNum: Int,
    ): Serializable
