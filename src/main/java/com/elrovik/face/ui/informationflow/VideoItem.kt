/*
 * Single video entry with a title, URL, action code, filter style, two people counts and nullable
 * start and end colors.
 */
package com.elrovik.face.ui.informationflow

data class VideoItem(
    val itemType: Int,
    val title: String,
    val videoUrl: String,
    val startColor: Int?,
    val endColor: Int?,
    val peopleStart: Int,
    val peopleIncrease: Int,
    val action: Int,
    val filterStyle: String?
) : BaseItem(itemType) {
    /**
     * Returns itemType; only filterStyle and the two colors may be null.
     */
    override val type: Int
        get() = itemType

    override fun toString(): String =
        "A1Bean(itemType=$itemType, title=$title, videoUrl=$videoUrl, startColor=$startColor, endColor=$endColor" +
            ", peopleStart=$peopleStart, peopleIncrease=$peopleIncrease, action=$action, filterStyle=$filterStyle)"
}
