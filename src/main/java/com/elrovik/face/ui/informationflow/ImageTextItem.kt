/*
 * Entry with a title, content text, a list of image URLs, an action code and nullable start and
 * end colors.
 */
package com.elrovik.face.ui.informationflow

data class ImageTextItem(
    val itemType: Int,
    val title: String,
    val content: String,
    val startColor: Int?,
    val endColor: Int?,
    val action: Int,
    val imgUrls: List<String>
) : BaseItem(itemType) {
    /**
     * Callers reading type through BaseItem get itemType.
     */
    override val type: Int
        get() = itemType

    override fun toString(): String =
        "B1Bean(itemType=$itemType, title=$title, content=$content, startColor=$startColor, endColor=$endColor" +
            ", action=$action, imgUrls=$imgUrls)"
}
