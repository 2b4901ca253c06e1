/*
 * Shows a short toast asking the user to allow storage permission.
 */
package com.elrovik.face.utils

import android.content.Context
import android.widget.Toast
import com.animalface.camera.R

internal fun showAlbumPermissionToast(context: Context) {
    Toast.makeText(context, R.string.pls_allow_storage_permissions, Toast.LENGTH_SHORT).show()
}
