/*
 * Pairs a request id with the raw output text. The JSON key output is read into jsonString and
 * kept unparsed.
 */
package com.elrovik.face.data.mode.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PepDetectionRsp(
    @SerializedName("request_id") val request_id: String,
    @SerializedName("output") val jsonString: String,
) : Serializable
