/*
 * Decodes a stream into a Bitmap, which is null when BitmapFactory cannot decode the data.
 */
package com.elrovik.face.ui.wallpaper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.InputStream

fun decodeWallpaperBitmap(it: InputStream): Bitmap? {
    return BitmapFactory.decodeStream(it)
}
