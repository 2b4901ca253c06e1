package com.elrovik.face.ui

import java.io.Serializable

/**
 * @Description:  订阅数据
 */
data class SubscribeData(
    val campaign: String = "",
    val scene: String,
    val styleId: String = "",
    val nextStyle: String = "",
    val autoDismiss: String = "",
    val styles: List<StyleData>
) : Serializable
