/*
 * Goods-list response; each element of goods_list is a Goods item.
 */
package com.elrovik.face.data.remote.iap

import java.io.Serializable

data class GoodsRsp(
    val goods_list: List<Goods>
) : Serializable
