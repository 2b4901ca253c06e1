/*
 * Response model read by Gson, where the error_result JSON key fills result.
 */
package com.elrovik.face.data.remote.account

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

data class RspLogoff (
    @c("error_result")
    val result: ErrorResult,
    @c("cancellation_finish")
    val cancellation_finish: Boolean,
): Serializable
