// Replacement for the com.an.file file library (no registry serves it): only the members the app
// calls, storing files in the device album through MediaStore.
package com.an.file

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import coil.ImageLoader
import com.elrovik.face.App
import com.elrovik.face.utils.ShareIntentUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * Keeps downloaded files in the device album through MediaStore: movies under Movies, pictures
 * under Pictures. Each store writes the whole stream and answers the album item's Uri.
 */
class FileManager private constructor(
    private val context: Context, private val collection: Uri, private val folder: String, private val mimeType: String,
) {

    fun saveFile(name: String, input: InputStream): Uri {
        val resolver = context.contentResolver
        val values = ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, name) }
        // A name without an extension is stored as the storage's kind (the album derives the rest).
        if (!name.contains('.')) values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
            values.put(MediaStore.MediaColumns.IS_PENDING, 1)
        } else {
            val file = File(Environment.getExternalStoragePublicDirectory(folder), name).apply { parentFile?.mkdirs() }
            values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        }
        val uri = resolver.insert(collection, values) ?: throw IOException("the album refused $name")
        input.use { source -> resolver.openOutputStream(uri)!!.use { source.copyTo(it) } }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            resolver.update(uri, ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }, null, null)
        }
        return uri
    }

    fun store(name: String, input: InputStream): Uri = saveFile(name, input)

    /** Saves the bitmap as a PNG named after [name]. */
    fun saveBitmap(name: String, bitmap: Bitmap): Uri {
        val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return saveFile("$name.png", png.toByteArray().inputStream())
    }

    companion object {
        fun getInstance(context: Context) =
            FileManager(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MOVIES, "video/mp4")

        /** The picture storage of the app the image loader serves. */
        fun getStorage(imageLoader: ImageLoader) = imageStorage(App.context)

        /** Opens the system share sheet for a stored picture. */
        fun shareImage(context: Context, uri: Uri, title: String) {
            ShareIntentUtil.createShareIntent(context, uri)?.putExtra(android.content.Intent.EXTRA_TITLE, title)?.let { context.startActivity(it) }
        }

        fun imageStorage(context: Context) =
            FileManager(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_PICTURES, "image/jpeg")
    }
}
