/*
 * A purchasable item with an id, a price, a gold amount and an enable flag that defaults to true.
 */
package com.elrovik.face.data.pet

data class Goods(
    val id: String,
    val price: Float,
    val gold: Int,
    var enable: Boolean = true
) {
    companion object;
}
