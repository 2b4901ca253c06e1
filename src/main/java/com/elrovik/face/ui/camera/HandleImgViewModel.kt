/*
 * Drives a captured portrait through face detection, compression and either local saving or upload
 * and content audit, publishing each outcome as an ImgHandleStep on imgHandleFlow. faceDetect
 * starts the chain and, on success, calls zipFileSaveToLocal. The shared step field picks the
 * branch: for step 3 or 11 the face angle is checked and the compressed image is copied into the
 * app's alyPic folder, and otherwise it is uploaded and then audited. Callers should set step
 * before calling faceDetect, because both faceDetect and zipFileSaveToLocal read it.
 */
package com.elrovik.face.ui.camera

import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrovik.face.App
import com.elrovik.face.data.mode.response.ImgAuditRsp
import com.elrovik.face.data.mode.response.PepDetectionInfo
import com.elrovik.face.data.mode.response.PepDetectionRsp
import com.elrovik.face.data.repo.Repository
import com.elrovik.face.data.repo.detectFaceML
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.CommonUtil
import com.google.gson.Gson
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HandleImgViewModel : ViewModel() {

    /**
     * Values 3 and 11 turn on the head-angle check and the local-save path, and any other value
     * sends the image to upload and audit.
     */
    var step = 1
    var faceState = -1

    /**
     * Outcome codes read by the collector: 0 means compression failed, 1 comes from any
     * face-detection failure, 2 means upload failed, and 3 covers every audit result except an
     * unverified person. Code 4 carries the local uri and the uploaded url, and code 5 carries the
     * saved analysis file.
     */
    data class ImgHandleStep(
        val step: Int,
        val uri: Uri? = null,
        val imgUrl: String? = null,
        val file: File? = null
    ){
        companion object {
            fun idle() = ImgHandleStep(0)
            fun loading() = ImgHandleStep(1)
            fun faceFailed() = ImgHandleStep(2)
            fun auditApproved() = ImgHandleStep(3)
            fun pendingAudit(uri: Uri, imgUrl: String) = ImgHandleStep(4, uri, imgUrl)
            fun savedFile(file: File) = ImgHandleStep(5, file = file)
        }
    }

    /**
     * With no replay or buffer, emit suspends until current collectors take the value, and a value
     * emitted while nobody is collecting is lost.
     */
    val imgHandleFlow by lazy {
        MutableSharedFlow<ImgHandleStep>()
    }

    fun faceDetect(imgUri: Uri) {
        AppLog.logDebug(TAG, "人脸检测")
        Repository.detectFaceML(imgUri) { isFace, faceInfo ->
            if (isFace) {
                // The angle limits are absolute values, so a yaw of -19 passes and a yaw of 20
                // fails. A missing faceInfo in this mode counts as a failure.
                if (step == 3 || step==11) { // 需要校验人脸角度
                    if (faceInfo == null){
                        faceDetectError()
                    }else{
                        if (abs(faceInfo.pitch) < 15 && abs(faceInfo.yaw) < 20 && abs(faceInfo.roll) < 15) {
                            AppLog.logDebug(TAG, "人脸检测成功")
                            zipFileSaveToLocal(imgUri)
                        } else {
                            faceDetectError()
                        }
                    }
                } else { // 其他
                    AppLog.logDebug(TAG, "人脸检测成功")
                    zipFileSaveToLocal(imgUri)
                }
            } else {
                faceDetectError()
            }
        }
    }

    fun faceDetectError() {
        // Launched in viewModelScope so the suspending emit can run from the detection callback.
        viewModelScope.launch(Dispatchers.Main) {
            AppLog.logDebug(TAG, "人脸检测失败")
            imgHandleFlow.emit(ImgHandleStep.loading())
        }    }

    fun imageAudit(fileUri: Uri, imgUrl: String) {
        // Both requests run at the same time and each Deferred keeps the last value its flow
        // emitted, or null if that flow threw.
        viewModelScope.launch {
            val pepDetectionDeferred = async(Dispatchers.IO) {
                var result: PepDetectionRsp? = null
                try {
                    Repository.pepDetection(imgUrl)
                        .collect {
                            AppLog.logDebug(TAG, "pepDetectionRsp = $it")
                            result = it
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLog.logDebug(TAG, "pepDetectionException = $e")
                }
                result
            }

            val imgAuditDeferred = async(Dispatchers.IO) {
                var result: ImgAuditRsp? = null
                try {
                    Repository.imageAudit(imgUrl)
                        .collect {
                            AppLog.logDebug(TAG, "imgAuditRsp = $it")
                            result = it
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLog.logDebug(TAG, "imageAuditException = $e")
                }
                result
            }

            val pepDetection = pepDetectionDeferred.await()
            val imgAuditRsp = imgAuditDeferred.await()

            // If either call failed or the advice is anything other than exactly "pass", the flow
            // ends with step 3 and the person check is skipped.
            if (pepDetection == null || imgAuditRsp == null || imgAuditRsp.comprehensive_advice != "pass") {
                imgHandleFlow.emit(ImgHandleStep.auditApproved())
                return@launch
            }

            try {
                // jsonString is parsed into a PepDetectionInfo, and a parse error also ends with
                // step 3.
                val pepDetectionEntity =
                    Gson().fromJson(pepDetection.jsonString, PepDetectionInfo::class.java)
                // Only an unverified result saves the portrait and reports step 4. savePortrait
                // finishes before the emit.
                if (!pepDetectionEntity.verified) {
                    savePortrait() // 已审核图片保存
                    imgHandleFlow.emit(ImgHandleStep.pendingAudit(fileUri, imgUrl))
                } else {
                    imgHandleFlow.emit(ImgHandleStep.auditApproved())
                }
            } catch (e: Exception) {
                imgHandleFlow.emit(ImgHandleStep.auditApproved())
            }
        }
    }

    fun faceDetectWithCheck(imgUri: Uri) {
        faceDetect(imgUri)
    }

    suspend fun saveAnalysePhoto(onSaved: (File) -> Unit) {
        // If no temp portrait exists, nothing is copied and onSaved is never called, so no step is
        // emitted.
        val tempFile =
            CommonUtil.getTempPortraitFile()
        tempFile?.let { file ->
            val dir = File(AppUtil.getFilesDirectory(), "alyPic")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // A millisecond prefix keeps the names apart, so repeated captures of the same temp
            // file do not overwrite each other.
            val destFileName = "${System.currentTimeMillis()}_${file.name}"
            val destFile = File(dir, destFileName)
            AppLog.logDebug(TAG, "saveAnalysePhoto = ${destFile.absolutePath}")
            withContext(Dispatchers.IO) {
                CommonUtil.copyFile(file, destFile)
            }
            // onSaved runs on the caller's dispatcher after the IO copy has finished.
            onSaved(destFile)
        }
    }

    suspend fun savePortrait() {
        val tempFile =
            CommonUtil.getTempPortraitFile()
        tempFile?.let { file ->
            CommonUtil.clearPortraitCache()
            val portraitPath =
                file.absolutePath.replace(File.separator + "temp", "")
            AppLog.logDebug(TAG, "portraitPath = $portraitPath")
            withContext(Dispatchers.IO) {
                CommonUtil.copyFile(file, File(portraitPath))
            }
        }
    }


    fun upLoadFile(fileUri: Uri) {
        viewModelScope.launch {
            try {
                AppLog.logDebug(TAG, "上传图片到 AliOss")

                // Each upload result starts its own imageAudit. A failure in the upload flow emits
                // step 2, but failures inside the audit are handled there.
                Repository.upLoadFile(fileUri)
                    .flowOn(Dispatchers.IO)
                    .collect {
                        AppLog.logDebug(TAG, "aliOssResult = $it")
                        imageAudit(fileUri, it.fileUrl)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                imgHandleFlow.emit(ImgHandleStep.faceFailed())
            }
        }
    }

    fun zipFileSaveToLocal(imgUri: Uri) {
        viewModelScope.launch {
            AppLog.logDebug(TAG, "zipFileSaveToLocal")
            withContext(Dispatchers.IO) {
                // A null result from compression ends the chain with step 0.
                CommonUtil.compressPortraitImage(
                    App.context,
                    imgUri
                )
            }.also {
                if (it == null) {
                    AppLog.logDebug(TAG, "zipFileSaveToLocal failed")
                    imgHandleFlow.emit(ImgHandleStep.idle())
                } else {
                    AppLog.logDebug(TAG, "zipFileSaveToLocal succeed")
                    // The same step check as faceDetect, so modes 3 and 11 never upload. The file
                    // passed to saveAnalysePhoto comes from getTempPortraitFile, not from the
                    // compressed uri.
                    if (step == 3 || step==11) {
                        viewModelScope.launch {
                            saveAnalysePhoto { file ->
                                viewModelScope.launch(Dispatchers.Main) {
                                    imgHandleFlow.emit(ImgHandleStep.savedFile(file))
                                }
                            }
                        }
                    } else {
                        // The compressed file's uri is uploaded, not the original imgUri.
                        upLoadFile(it.toUri())
                    }
                }
            }
        }
    }

    companion object{
        private const val TAG = "HandleImgViewModel"
    }


}
