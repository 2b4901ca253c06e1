package com.elrovik.face.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * App-private image files: the sticker photo (input of the sticker screen, then its result) and
 * the exported share videos.
 */
object FileUtil {

    val stickerPhotoFile: File
        @JvmName("stickerPhotoFile") get() = getStickerPhotoFile()

    fun getStickerPhotoFile(): File = File(AppUtil.getFilesDirectory(), "sticker_photo.png")

    /** The directory is created on demand; the file itself is written by the video export. */
    fun getShareVideoFile(name: String): File {
        val dir = File(AppUtil.getFilesDirectory(), "share_video")
        dir.mkdirs()
        return File(dir, name)
    }

    /** The demo photo goes to the same file the sticker result later overwrites. */
    fun saveStickerBitmap(bitmap: Bitmap, callback: (Uri?) -> Unit) = saveBitmap(bitmap, callback)

    /** Writes the sticker photo as PNG and answers its file Uri, or null when writing fails. */
    fun saveBitmap(bitmap: Bitmap, callback: (Uri?) -> Unit) {
        val file = getStickerPhotoFile()
        val saved = try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: Exception) {
            AppLog.logDebug("FileUtil", "saveBitmap error: $e")
            false
        }
        callback(if (saved) Uri.fromFile(file) else null)
    }

    fun loadBitmap(context: Context, uri: Uri): Bitmap? =
        openInputStream(context, uri)?.use { BitmapFactory.decodeStream(it) }

    fun openInputStream(context: Context, uri: Uri): InputStream? = try {
        context.contentResolver.openInputStream(uri)
    } catch (e: Exception) {
        AppLog.logDebug("FileUtil", "openInputStream error: $e")
        null
    }

    /**
     * Turns the bitmap upright by the EXIF orientation read from the stream (which is closed), as
     * CommonUtil's compression does: only the 90, 180 and 270 tags rotate, other orientations
     * come back as they are. An unreadable stream gives null.
     */
    fun adjustBitmap(bitmap: Bitmap, exifStream: InputStream): Bitmap? {
        val exif = try {
            exifStream.use { ExifInterface(it) }
        } catch (e: Exception) {
            AppLog.logDebug("FileUtil", "adjustBitmap error: $e")
            return null
        }
        val degrees = when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
