/*
 * One sellable item keyed by code; every optional field defaults to null, so code, name, price and
 * description alone build a Goods.
 */
package com.elrovik.face.data.remote.iap

import java.io.Serializable

data class Goods(
    val code: String,// 商品code
    val name: String,// 商品名称
    val price: Long,// 商品售价
    val description: String,// 商品描述（商品详情）
    val origin_price: Long? = null,// 原价
    val extra_info: String? = null,
    val duration: Int? = null,// 时长，配合duration_time_unit一起使用
    val duration_time_unit: Int? = null
) : Serializable
