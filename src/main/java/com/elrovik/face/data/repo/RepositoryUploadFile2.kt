/*
 * Uploads a source file and then an optional cover one after another, then emits both results
 * together as one list.
 */
package com.elrovik.face.data.repo

import android.net.Uri
import api.service.OssStorage
import com.elrovik.face.data.mode.response.AliOssResult
import kotlinx.coroutines.flow.FlowCollector

class RepositoryUploadFile2(
    private val source: Uri,
    private val sourceExtension: String,
    private val cover: Uri?,
    private val coverExtension: String
) {

    suspend operator fun invoke(collector: FlowCollector<List<AliOssResult>>) {
        // The source result is always at index 0, and the list holds one or two items.
        val array = mutableListOf<AliOssResult>()
        array.add(OssStorage.instance.upload(source, sourceExtension))
        // coverExtension is ignored when cover is null.
        cover?.let { nonNullCover ->
            array.add(
                OssStorage.instance.upload(
                    nonNullCover,
                    coverExtension
                )
            )
        }
        collector.emit(array)
    }
}
