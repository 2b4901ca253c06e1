/*
 * Writes a picture file into a MediaStore collection as a PNG, with an optional watermark in the
 * bottom-right corner. On success it clears the values and sets IS_PENDING to 0 on the new row. On
 * any exception it deletes the row and rethrows. A null URI or output stream makes it return
 * silently.
 */
package com.elrovik.face.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore

import java.io.File
import java.io.OutputStream

internal fun writeWatermarkedPicToAlbum(
    contentResolver: ContentResolver,
    contentUri: Uri,
    contentValues: ContentValues,
    picturePath: File,
    watermarkBitmap: Bitmap?,
) {
    var sourceBitmap: Bitmap? = null
    var targetBitmap: Bitmap? = null
    var watermark: Bitmap? = null
    val uriImage = contentResolver.insert(contentUri, contentValues)
    if (uriImage != null) {
        val outputStream: OutputStream? = contentResolver.openOutputStream(uriImage)
        if (outputStream != null) {
            try {
                sourceBitmap = BitmapFactory.decodeFile(picturePath.absolutePath)
                if (watermarkBitmap == null) {
                    // check throws IllegalStateException when compress fails, which sends control
                    // to the catch block that deletes the row.
                    check(sourceBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream))
                } else {
                    // decodeFile returns an immutable bitmap by default, so Canvas needs this
                    // mutable copy.
                    targetBitmap = sourceBitmap.copy(sourceBitmap.config, true)
                    val canvas = Canvas(targetBitmap)
                    val widthPercentage = 24f / 100f
                    val targetWidth = sourceBitmap.width * widthPercentage
                    // Example: a 1000 px wide photo gives a targetWidth of 240, so a 480 px
                    // watermark is scaled by 0.5 on both axes.
                    val scaleFactor = targetWidth / watermarkBitmap.width
                    val matrix = Matrix()
                    matrix.postScale(scaleFactor, scaleFactor)
                    watermark = Bitmap.createBitmap(
                        watermarkBitmap,
                        0,
                        0,
                        watermarkBitmap.width,
                        watermarkBitmap.height,
                        matrix,
                        false
                    )
                    // Subtracting the scaled size from the photo size places the watermark flush
                    // with the bottom-right corner.
                    canvas.drawBitmap(
                        watermark,
                        (sourceBitmap.width - watermark.width).toFloat(),
                        (sourceBitmap.height - watermark.height).toFloat(),
                        null
                    )
                    check(targetBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream))
                }

                contentValues.clear()
                contentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
                // Reached only if encoding succeeded.
                contentResolver.update(uriImage, contentValues, null, null)
            } catch (e: Exception) {
                e.printStackTrace()
                contentResolver.delete(uriImage, null, null)
                throw e
            } finally {
                outputStream.close()
                sourceBitmap?.recycle()
                targetBitmap?.recycle()
                // The caller's watermark bitmap is recycled here too, so it cannot be drawn again
                // after this call.
                watermarkBitmap?.recycle()
                watermark?.recycle()
            }
        }
    }
}
