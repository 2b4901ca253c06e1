/*
 * Full record of one order transaction; out_tran_id, provider_tran_id, result_desc and
 * expiration_time are nullable, so readers must handle their absence, while tran_end is a
 * java.util.Date.
 */
package com.elrovik.face.data.remote.iap

import java.io.Serializable
import java.util.Date

data class OrderRsp(
    val tran_id: String,
    val tran_type: Int,
    val pay_provider: Int,
    val price: Long,
    val product_code: String,// 商品的code
    val body: String,// 商品描述
    val detail: String,
    val attach_info: String,
    val tran_end: Date,
    val tran_state: Int,// 订单状态
    val out_tran_id: String?,
    val provider_tran_id: String?,
    val result_desc: String?,// 订单描述或备注
    val expiration_time: Long?// 到期时间
) : Serializable
