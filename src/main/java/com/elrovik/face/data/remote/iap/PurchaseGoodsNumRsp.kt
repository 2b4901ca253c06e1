/*
 * Pairs one goods_code with an integer num, as a response object.
 */
package com.elrovik.face.data.remote.iap

import java.io.Serializable

data class PurchaseGoodsNumRsp(
    val goods_code: String,
    val num: Int
) : Serializable
