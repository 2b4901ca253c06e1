/*
 * Video entry that also carries content text; unlike VideoItem, it has no people counts and its
 * filterStyle is non-null.
 */
package com.elrovik.face.ui.informationflow

data class VideoTextItem(
    val itemType: Int,
    val title: String,
    val content: String,
    val videoUrl: String,
    val startColor: Int?,
    val endColor: Int?,
    val action: Int,
    val filterStyle: String
) : BaseItem(itemType) {
    /**
     * Returns itemType, the value given to the base constructor.
     */
    override val type: Int
        get() = itemType

    override fun toString(): String =
        "B2Bean(itemType=$itemType, title=$title, content=$content, videoUrl=$videoUrl, startColor=$startColor" +
            ", endColor=$endColor, action=$action, filterStyle=$filterStyle)"
}
