/*
 * Uploads one file, given by URI and extension, through OssStorage and emits the single result.
 */
package com.elrovik.face.data.repo

import android.net.Uri
import api.service.OssStorage
import com.elrovik.face.data.mode.response.AliOssResult
import kotlinx.coroutines.flow.FlowCollector

class RepositoryUploadFile1(private val fileUri: Uri, private val extension: String) {

    /**
     * This invoke is not an operator, so callers must call invoke(...) by name.
     */
    suspend fun invoke(collector: FlowCollector<AliOssResult>) {
        val aliOssResult = OssStorage.instance.upload(fileUri, extension)
        collector.emit(aliOssResult)
    }

}
