/*
 * Serializable payload whose Gson keys come from the aliased SerializedName annotation; callers
 * must supply device, amount and product_code.
 */
package com.elrovik.face.data.remote.weixinsub

import com.elrovik.face.data.remote.go.Device
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

data class OrderQueryBody(
    @field:c("device")
    val device: Device,
    @field:c("tran_type")
    val tran_type: Int? = null,
    @field:c("amount")
    val amount: Long,
    @field:c("product_code")
    val product_code: String,
    @field:c("pay_provider")
    val pay_provider: Int? = 0,
    @field:c("body")
    val body: String? = null,
    @field:c("detail")
    val detail: String? = null,
    @field:c("attach_info")
    val attach_info: String? = null,
    @field:c("out_tran_id")
    val out_tran_id: String? = null
) : Serializable
