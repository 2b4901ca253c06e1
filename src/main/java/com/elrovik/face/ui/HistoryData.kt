/*
 * Describes one history entry: its image, type icon and label, time, lock state, trailing text and
 * gender code.
 */
package com.elrovik.face.ui

import androidx.annotation.DrawableRes

data class HistoryData(
    val imgPath: String,
    @DrawableRes val looksTypeImgResId: Int,
    val looksTypeText: String,//类型文字
    val insertTime: String,
    var lock: Boolean,
    val itemType: Int,
    val endText: String,
    val endTextClickable: Boolean,
    val gender: Int
) {
    companion object
}
