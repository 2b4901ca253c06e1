/*
 * Ad entry whose type defaults to 2 and whose dislike flag can change.
 */
package com.elrovik.face.ui.informationflow

data class AdItem(override val type: Int = 2, var adDislike: Boolean = false) : BaseItem(type) {
    override fun toString(): String = "AdBean(itemType=$type, adDislike=$adDislike)"
}
