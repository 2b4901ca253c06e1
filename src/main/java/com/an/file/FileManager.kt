package com.an.file

import android.content.Context
import android.net.Uri
import android.os.Environment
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

    companion object {
        fun getInstance(context: Context) = FileManager(File(context.filesDir, "an_file"))

        fun imageStorage(context: Context) =
            FileManager(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "pictures"))
    }
}
