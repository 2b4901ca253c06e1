/*
 * Titled group of image children with nullable start and end colors.
 */
package com.elrovik.face.ui.informationflow

data class GroupItem(
    val itemType: Int,
    val title: String,
    val startColor: Int?,
    val endColor: Int?,
    val childList: List<GroupChildItem>
) : BaseItem(itemType) {
    /**
     * Reads from itemType, so callers that see only BaseItem get the constructor value.
     */
    override val type: Int
        get() = itemType

    override fun toString(): String =
        "C1Bean(itemType=$itemType, title=$title, startColor=$startColor, endColor=$endColor, childList=$childList)"
}
