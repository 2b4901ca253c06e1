package com.elrovik.face.utils

import android.content.Context

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * Copies each named asset into modelsDir under the same name. A file already present is skipped,
 * whatever its size or content.
 */
internal fun copyModelsFromAssets(filterModels: List<String>, modelsDir: File, context: Context) {
    filterModels.forEach {
        val dstFile = File(modelsDir, it)
        if (dstFile.exists()) {
            return@forEach
        }
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            inputStream = context.assets.open(it)
            outputStream = FileOutputStream(dstFile)
            val buffer = ByteArray(1024)
            var len: Int
            // read returns -1 at end of stream, so the loop stops on any count of zero or less.
            while (inputStream.read(buffer).also { len = it } > 0) {
                outputStream.write(buffer, 0, len)
            }
        } catch (e: Exception) {
            // Failures are only printed, and the next asset is still tried.
            e.printStackTrace()
        } finally {
            outputStream?.flush()
            inputStream?.close()
            outputStream?.close()
        }
    }
}
