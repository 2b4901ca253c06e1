/*
 * Downloads a file from a URL through the basic API, writes its byte stream to local storage
 * through FileManager, and emits the Uri that saveFile returns.
 */
package com.elrovik.face.data.repo

import android.net.Uri
import api.service.RetrofitFactory
import com.an.file.FileManager
import com.elrovik.face.App
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun downMovieFlow(fileUrl: String) : Flow<Uri> {
    return flow {
        val body = RetrofitFactory
            .basicApi().downloadUrl(fileUrl)

        // save the downloaded file, named by the current time
        val fileName = System.currentTimeMillis().toString()
        // FileManager needs a context, so the application instance is passed to it.
        val context = App.instance()
        val saveUrl = FileManager
            .getInstance(context).saveFile(fileName, body.byteStream())

        emit(saveUrl)
    }
}
