/*
 * Suspending wrapper that hands the bitmap and context to CommonUtil.saveImage.
 */
package com.elrovik.face.utils

import android.content.Context
import android.graphics.Bitmap

internal suspend fun saveImageToAlbumAsync(context: Context, bitmap: Bitmap) {
    CommonUtil.saveImage(context, bitmap)
}
