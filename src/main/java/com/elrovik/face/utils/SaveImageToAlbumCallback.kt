/*
 * Handles a storage-permission result: if granted, it saves the bitmap on an IO coroutine in the
 * given lifecycle scope; if not, it shows the permission toast.
 */
package com.elrovik.face.utils

import android.content.Context
import android.graphics.Bitmap

import androidx.lifecycle.LifecycleCoroutineScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SaveImageToAlbumCallback(
    private val lifecycle: LifecycleCoroutineScope,
    private val context: Context,
    private val bitmap: Bitmap,
): (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            lifecycle.launch(Dispatchers.IO) {
                saveImageToAlbumAsync(context, bitmap)
            }
        } else {
            // The toast is launched on Main because toasts must be shown from the main thread.
            lifecycle.launch(Dispatchers.Main) {
                showAlbumPermissionToast(context)
            }
        }
    }
}
