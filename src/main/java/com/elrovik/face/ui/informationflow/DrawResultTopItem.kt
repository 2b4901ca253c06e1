/*
 * Top entry holding a video URL, which can be reassigned because videoUrl is a var.
 */
package com.elrovik.face.ui.informationflow

data class DrawResultTopItem(
    val itemType: Int,
    var videoUrl: String
) : BaseItem(itemType) {
    /**
     * Returns itemType, the same value passed to the base constructor.
     */
    override val type: Int
        get() = itemType

    override fun toString(): String = "AnimalAiDrawResultTopBean(itemType=$itemType, videoUrl=$videoUrl)"
}
