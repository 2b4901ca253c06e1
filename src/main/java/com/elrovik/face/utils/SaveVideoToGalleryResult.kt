/*
 * Copies a finished video file into the shared MediaStore video collection and reports success as
 * a Boolean. It inserts a row described by contentValues, opens an output stream for the new URI,
 * and streams the file across in 1024-byte chunks. If the insert or the stream comes back null, it
 * returns false.
 */
package com.elrovik.face.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream

internal fun saveVideoToGalleryResult(
    context: Context,
    contentValues: ContentValues,
    mVideoFileName: String
): Boolean {
    val resolver = context.contentResolver
    val uri: Uri? = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
    if (uri == null) {
        AppLog.instance.logDebug("FaceAnimalResultFragment", "uri == null")
        return false
    }

    val outputStream: OutputStream? = resolver.openOutputStream(uri)
    if (outputStream == null) {
        AppLog.instance.logDebug("FaceAnimalResultFragment", "outputStream == null")
        return false
    }

    try {
        outputStream.use {
            FileInputStream(mVideoFileName).use { inputStream ->
                val buffer = ByteArray(1024)
                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                    outputStream.write(buffer, 0, bytesRead)
                }
            }
        }
        return true
    } catch (e: IOException) {
        e.printStackTrace()
        AppLog.instance.logDebug("FaceAnimalResultFragment", e.toString())
        resolver.delete(uri, null, null)
        return false
    }
}
