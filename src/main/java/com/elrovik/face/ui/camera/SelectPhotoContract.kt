/*
 * Lets a fragment or activity launch a single-image picker through the Activity Result API and get
 * back the chosen image's Uri, or null.
 */
package com.elrovik.face.ui.camera

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

class SelectPhotoContract : ActivityResultContract<Unit, Uri?>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        // On API 33 and above, the system photo picker is used; on earlier versions, ACTION_PICK
        // over external image media is used instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent(MediaStore.ACTION_PICK_IMAGES)
        } else {
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        }
    }

    /**
     * resultCode is ignored, so the result is null only when no intent or no data Uri comes back,
     * for example on cancel.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? = intent?.data
}
