package com.an.file

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import coil.ImageLoader
import com.elrovik.face.App
import com.elrovik.face.utils.ShareIntentUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream

/**
 * Keeps downloaded files in the app's own storage: movies and other files under the files
 * folder, pictures under the pictures folder. Each store writes the whole stream and answers the
 * file's Uri.
 */
class FileManager private constructor(private val dir: File) {

    fun saveFile(name: String, input: InputStream): Uri {
        dir.mkdirs()
        val file = File(dir, name)
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return Uri.fromFile(file)
    }

    fun store(name: String, input: InputStream): Uri = saveFile(name, input)

    /** Saves the bitmap as a PNG named after [name]. */
    fun saveBitmap(name: String, bitmap: Bitmap): Uri {
        val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return saveFile("$name.png", png.toByteArray().inputStream())
    }

    companion object {
        fun getInstance(context: Context) = FileManager(File(context.filesDir, "an_file"))

        /** The picture storage of the app the image loader serves. */
        fun getStorage(imageLoader: ImageLoader) = imageStorage(App.context)

        /** Opens the system share sheet for a stored picture. */
        fun shareImage(context: Context, uri: Uri, title: String) {
            ShareIntentUtil.createShareIntent(context, uri)?.putExtra(android.content.Intent.EXTRA_TITLE, title)?.let { context.startActivity(it) }
        }

        fun imageStorage(context: Context) =
            FileManager(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "pictures"))
    }
}
