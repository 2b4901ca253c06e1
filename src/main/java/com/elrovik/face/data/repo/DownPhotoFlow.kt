/*
 * A cold flow that downloads a URL and emits the Uri of the stored image; each collection repeats
 * the download.
 */
package com.elrovik.face.data.repo

import android.net.Uri
import api.service.RetrofitFactory
import com.an.file.FileManager
import com.elrovik.face.App
import kotlinx.coroutines.flow.flow

/**
 * 下载图片，保存本地
 * @param   fileUrl: url
 * @return  保存文件本地Uri
 *
 */
internal fun downPhotoFlow(fileUrl: String) = flow<Uri> {
    System.currentTimeMillis()
    val body = RetrofitFactory.instance.basicApi.downloadUrl( fileUrl)
    // The stored file is named with the current time in milliseconds, as a decimal string.
    val photoUri = FileManager.imageStorage(App.context).store(System.currentTimeMillis().toString(), body.byteStream())
    System.currentTimeMillis()
    emit(photoUri)
}
