/*
 * Keeps a result screen's state in state flows that the UI can observe: the effect list and its
 * selection, the portrait photo uri, the current result, and separate idle, loading, success and
 * error statuses for saving, generating and the challenge. Public actions launch coroutines in
 * viewModelScope and push their outcomes into these flows. The challenge helpers read the current
 * result url and the selected effect when they are called, and the status helpers move
 * challengeStatus through loading to a final state and back to idle.
 */
package com.elrovik.face.ui.result.vm

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrovik.face.App
import com.elrovik.face.data.mode.response.AliOssResult
import com.elrovik.face.data.pet.SignInRewardHelper
import com.elrovik.face.data.repo.Repository
import com.elrovik.face.ui.FaceEffect
import com.elrovik.face.ui.FaceFunction
import com.elrovik.face.utils.CommonUtil
import com.elrovik.face.utils.AppUtil.removeDots
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.Logger

/**
 * effectList is kept unchanged as the base that every selection update is rebuilt from.
 */
open class ResultViewModel(private val effectList: List<ConfigResultEffect>) : ViewModel() {

    val effectsFlow: MutableStateFlow<List<ConfigResultEffect>> = MutableStateFlow(effectList)

    val photoUri: MutableStateFlow<Uri> = MutableStateFlow(Uri.EMPTY)

    val uiState: MutableStateFlow<Result> = MutableStateFlow(Result())

    val saveStatus: MutableStateFlow<LoadStatus> = MutableStateFlow(LoadStatus.IDLE)

    val generateStatus: MutableStateFlow<LoadStatus> = MutableStateFlow(LoadStatus.IDLE)

    val challengeStatus: MutableStateFlow<LoadStatus> = MutableStateFlow(LoadStatus.IDLE)

    fun actionLoadAvatar() {
        // The portrait lookup runs on IO; filterNotNull means a missing file leaves photoUri at
        // Uri.EMPTY without raising an error.
        viewModelScope.launch(Dispatchers.IO) {
            flowOf(CommonUtil.getPortraitFile())
                .filterNotNull()
                .onEach { file ->
                    photoUri.emit(Uri.fromFile(file))
                }
                .catch {
                    // Errors are only logged, so photoUri keeps its previous value.
                    Logger.logError("load avatar fail")
                }
                .collect()
        }
    }

    open fun actionSave() {
        viewModelScope.launch {
            // The url is read once at launch, so later changes to uiState do not affect this
            // download.
            Repository.downPhoto(uiState.value.url)
                .flowOn(Dispatchers.IO)
                .onStart {
                    saveStatus.emit(LoadStatus.LOADING)
                }
                .onCompletion { cause ->
                    if (cause == null) {
                        saveStatus.emit(LoadStatus.SUCCESS)
                    } else {
                        saveStatus.emit(LoadStatus.ERROR)
                    }
                    // Resetting to IDLE lets the next save show a fresh transition; because
                    // StateFlow conflates, a slow collector may see only IDLE.
                    saveStatus.emit(LoadStatus.IDLE)
                }
                .catch { throwable ->
                    Logger.logError(throwable.toString())
                }
                .collect()
        }
    }

    fun faceAge(photoUri: Uri, style: String) {
        viewModelScope.launch {
            faceAgeFlow(photoUri, style)
        }
    }

    fun faceCartoon(photoUri: Uri, style: String) {
        viewModelScope.launch {
            faceCartoonFlow(photoUri, style)
        }
    }

    fun faceExpression(photoUri: Uri, style: String) {
        viewModelScope.launch {
            faceExpressionLoad(photoUri, style)
        }
    }

    fun faceGender(photoUri: Uri, style: String) {
        viewModelScope.launch {
            faceGenderLoad(style, photoUri)
        }
    }

    fun updateStyleSelect(style: String) {
        // Builds the new list on the Default dispatcher.
        viewModelScope.launch(Dispatchers.Default) {
            val list = arrayListOf<ConfigResultEffect>()
            for (it in effectList) {
                // Each item is copied from the original list, so at most the matching names are
                // selected; for effects A, B, C and style "B", only B gets isSelect true.
                list.add(it.copy(isSelect = it.effect.name == style))
            }
            effectsFlow.emit(list)
        }
    }

    // Uploads the challenge file together with its compressed cover image.
    private fun challengeUpload(fid: Uri): Flow<List<AliOssResult>> {
        val coverFile = fid.let {
            CommonUtil.compressCoverImage(App.instance, it)
        }
        // Uses the result url as it is at call time, with dots removed, for both url arguments.
        val url = uiState.value.url.removeDots()
        val coverUri: Uri? = coverFile?.let { f ->
            Uri.fromFile(coverFile)
        }
        return Repository.uploadFiles(fid, url, coverUri, url)
    }

    // Publishes the uploaded files for the currently selected effect.
    private fun challengePublish(aliOssResults: List<AliOssResult>): Flow<String> {
        // Needs a non-empty list, or this throws; a second item is treated as the cover only when
        // there are exactly two.
        val videoResult = aliOssResults[0]
        val coverResult = if (aliOssResults.size == 2) aliOssResults[1] else null
        // Publishing fails with an exception when no effect is selected.
        val effect = effectsFlow.value.firstOrNull { item -> item.isSelect }
            ?: throw Exception("not find effect")
        val function: FaceFunction? = FaceEffect.toFunction(effect.effect)
        val faceInfo = function?.let { SignInRewardHelper.toJson2(it) }
        val code = effect.effect.code
        val fileUrl = videoResult.fileUrl
        val coverUrl = coverResult?.fileUrl ?: ""
        // A missing cover or face info is sent as an empty string.
        return Repository.publish(faceInfo ?: "", code, fileUrl, coverUrl)
    }

    private suspend fun challengeStart(collector: FlowCollector<String>) {
        challengeStatus.emit(LoadStatus.LOADING)
    }

    private suspend fun challengeDone(collector: FlowCollector<String>, cause: Throwable?) {
        if (cause == null) {
            challengeStatus.emit(LoadStatus.SUCCESS)
        } else {
            challengeStatus.emit(LoadStatus.ERROR)
        }
        // Same reset to IDLE as for saving, so each challenge run ends idle.
        challengeStatus.emit(LoadStatus.IDLE)
    }

    private suspend fun challengeError(collector: FlowCollector<String>, e: Throwable) {
        Logger.logError(e.toString())
    }
}
