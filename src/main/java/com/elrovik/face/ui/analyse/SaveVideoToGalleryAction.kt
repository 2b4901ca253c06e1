/*
 * Saves a video file into the device's shared video collection as an MP4, then reports the result
 * with a toast.
 */
package com.elrovik.face.ui.analyse

import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import com.animalface.camera.R
import java.io.File
import kotlinx.coroutines.Dispatchers

internal suspend fun ShareDialogFragment.saveVideoToGalleryAction(file: File, context: Context) {
        val tempOutputFilePath = file.path
        val contentValues = android.content.ContentValues()
        // The millisecond timestamp keeps names apart, e.g. 1700000000000_share.mp4.
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis().toString() + "_share.mp4")
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        // The RELATIVE_PATH column exists only from Android 10 (Q), so older devices get no
        // subfolder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/AnimalFace")
        }
        // The copy runs on the IO dispatcher; once it returns, the code is back on the caller's
        // dispatcher to show the toast.
        val success = kotlinx.coroutines.withContext(Dispatchers.IO) {
            writeVideoToGallery(context, contentValues, tempOutputFilePath)
        }
        if (success) {
            // requireContext throws if the fragment is no longer attached when the copy finishes.
            Toast.makeText(requireContext(), R.string.result_save_success, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(requireContext(), R.string.result_save_fail, Toast.LENGTH_SHORT).show()
        }
    }
