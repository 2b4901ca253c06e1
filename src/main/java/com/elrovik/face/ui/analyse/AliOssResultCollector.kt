/*
 * Collects the result of an Alibaba Cloud OSS upload for the view model. An empty URL or object
 * name reports a failure. Otherwise it stores the upload on the analysis row for the view model's
 * image path, then requests cross-dressing with the selected hairstyle and look indices.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.data.mode.response.AliOssResult
import com.elrovik.face.utils.AppLog
import kotlinx.coroutines.flow.FlowCollector

private class AliOssResultCollector(
    private val model: FaceAnalyseResultViewModel,
    private val selectedIndex: Int,
    private val lookIndex: Int,
) :
    FlowCollector<AliOssResult> {
    override suspend fun emit(value: AliOssResult) {
        // 处理流发射的值
        onAliOssResult(value)
    }

    private suspend fun onAliOssResult(result: AliOssResult) {
        AppLog.instance.logDebug(
            "FaceAnalyseResultViewModel",
            "aliOssResult = $result"
        )
        // If either field is empty, the upload counts as failed: nothing is written to the
        // database and crossDress is never reached.
        if (result.fileUrl.isEmpty() || result.objectName.isEmpty()) {
            model.onCrossDressFailed()
            return
        }
        // 上传阿里云OSS成功，记录结果后继续处理
        QDatabase.instance.dao.updateAnalyseResultOss(
            imgPath = model.args.imgPath,
            ossInsertTime = System.currentTimeMillis(),
            ossImgKey = result.objectName,
            ossImgUrl = result.fileUrl,
        )

        // Runs only after the row keyed by the view model's image path has been updated with this
        // URL and object name.
        model.crossDress(
            imgUrl = result.fileUrl,
            hairStyle = selectedIndex,
            generateType = lookIndex
        )
    }
}
