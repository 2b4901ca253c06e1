/*
 * Holds a context and a private suspend helper that returns a Uri's path component.
 */
package com.elrovik.face.utils

import android.content.Context
import android.net.Uri

class MediaUriHelper(private val context: Context) {
    private suspend fun resolveUri(uri: Uri): String? {
        return uri.path
    }

    companion object
}
