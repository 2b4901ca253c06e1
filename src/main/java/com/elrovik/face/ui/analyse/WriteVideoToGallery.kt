/*
 * Inserts a new video row into MediaStore and copies a local file into it, returning true only if
 * the whole copy succeeds. A null row or stream gives false, and a failed copy deletes the
 * inserted row.
 */
package com.elrovik.face.ui.analyse

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import com.elrovik.face.utils.AppLog
import java.io.FileInputStream
import java.io.IOException

internal fun writeVideoToGallery(context: Context, contentValues: ContentValues, videoFileName: String): Boolean {
        var saveSuccess = false
        // A null result means the provider made no row, so nothing is written and false is
        // returned.
        val uri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
        if (uri == null) {
            AppLog.instance.logDebug("FaceAnimalResultFragment", "uri == null")
        } else {
            val outputStream = context.contentResolver.openOutputStream(uri)
            if (outputStream == null) {
                AppLog.instance.logDebug("FaceAnimalResultFragment", "outputStream == null")
            } else {
                try {
                    // Both streams are closed by use even on error, and a failure while closing is
                    // rethrown, so it also counts as a failed save.
                    outputStream.use {
                        // A missing source file throws FileNotFoundException, an IOException, so
                        // it reaches the catch that deletes the new row.
                        FileInputStream(videoFileName).use { inputStream ->
                            val buf = ByteArray(1024)
                            var bytesRead: Int
                            // read returns -1 at end of file, which ends the loop; each pass
                            // copies up to 1024 bytes.
                            while ((inputStream.read(buf).also { bytesRead = it }) > 0) {
                                outputStream.write(buf, 0, bytesRead)
                            }
                        }
                    }
                    // Set only after both streams have closed without error.
                    saveSuccess = true
                } catch (e: IOException) {
                    e.printStackTrace()
                    AppLog.instance.logDebug("FaceAnimalResultFragment", e.toString())
                    // Deleting the row stops a half-written entry from remaining in the gallery.
                    context.contentResolver.delete(uri, null, null)
                }
            }
        }
        return saveSuccess
    }
