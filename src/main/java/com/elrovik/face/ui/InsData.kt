/*
 * Bundles a model image, two stickers each as resource id plus Bitmap, caption text and a
 * FaceFunction.
 */
package com.elrovik.face.ui

import android.graphics.Bitmap

data class InsData(
    val isFree: Boolean,
    val modelImgResId: Int,
    val stickerResId: Int,
    val sticker: Bitmap,
    val sticker2ResId: Int,
    val sticker2: Bitmap,
    val stickerText: String,
    val faceFunction: FaceFunction
)
