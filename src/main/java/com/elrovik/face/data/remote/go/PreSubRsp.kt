/*
 * Gson-mapped response holding a transaction id and a res_params string.
 */
package com.elrovik.face.data.remote.go

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

data class PreSubRsp(
    @c("tran_id")
    val tran_id: String,
    @c("res_params")
    val res_params: String
): Serializable
