/*
 * Holds one subscription transaction that Gson fills from JSON keys given by @SerializedName. The
 * key renewalPrice is camelCase, unlike the others, so it must match the server exactly.
 */
package com.elrovik.face.data.remote.go

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * sub_period is a String here but an Int in SubProduct, so comparing the two needs a conversion.
 * The three dates are Long values of unstated unit.
 */
data class SubTranOrder(
    @SerializedName("tran_id") val tran_id: String,
    @SerializedName("cur_tran_id") val cur_tran_id: String,
    @SerializedName("partner_tran_id") val partner_tran_id: String,
    @SerializedName("product_id") val product_id: String,
    @SerializedName("renewalPrice") val renewalPrice: String,
    @SerializedName("sub_period") val sub_period: String,
    @SerializedName("pay_date") val pay_date: Long,
    @SerializedName("expires_date") val expires_date: Long,
    @SerializedName("original_pay_date") val original_pay_date: Long,
    @SerializedName("price") val price: String,
    @SerializedName("currency_code") val currency_code: String,
    @SerializedName("auto_renew") val auto_renew: Int,
) : Serializable
