/*
 * Wraps every server reply: Gson reads code and message from error_code and error_message, while
 * data stays nullable for replies without a payload.
 */
package com.elrovik.face.data.mode.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 服务器返回的数据
 */
data class ApiResponse<T>(
    @SerializedName("error_code")
    val code: Int = 0,
    @SerializedName("error_message")
    val message: String = "",
    @SerializedName("data")
    val data: T?
): Serializable {
    /**
     * Prints all three fields, with the message in quotes.
     */
    override fun toString(): String {
        return "ApiResponse(code=$code, message='$message', data=$data)"
    }
}
