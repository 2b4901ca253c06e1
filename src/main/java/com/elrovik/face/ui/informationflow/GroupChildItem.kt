/*
 * Child entry of a GroupItem: one image URL plus an integer action.
 */
package com.elrovik.face.ui.informationflow

data class GroupChildItem(
    val action: Int,
    val imgUrl: String
) {
    override fun toString(): String = "C1BeanChild(action=$action, imgUrl=$imgUrl)"
}
