/*
 * When collected, deletes one named object from OSS storage and emits the delete result. Any
 * exception thrown reaches the collector.
 */
package com.elrovik.face.data.repo

import api.service.OssStorage
import com.alibaba.sdk.android.oss.model.DeleteObjectResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun delFileFlow(objectName: String): Flow<DeleteObjectResult> {
    return flow {
        val result = OssStorage.deleteObject(objectName)
        emit(result)
    }
}
