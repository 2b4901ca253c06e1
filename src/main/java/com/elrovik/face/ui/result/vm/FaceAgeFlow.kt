/*
 * Chains a photo upload into an age transform and turns the resulting stream into status and
 * result updates on the view model; nothing runs until collect pulls values through the chain.
 */
package com.elrovik.face.ui.result.vm

import android.net.Uri
import com.elrovik.face.data.mode.response.AliOssResult
import com.elrovik.face.data.mode.response.FaceAgeResult
import com.elrovik.face.data.repo.Repository
import com.elrovik.face.ui.FaceEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

// Uploads the photo, runs the age effect on it and reports progress through generateStatus.
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun ResultViewModel.faceAgeFlow(photoUri: Uri, style: String) {
	// flowOn moves only the upload and the transform onto IO. Because catch comes after
	// onCompletion, a failure emits LOADING, IDLE, then ERROR, while a success emits LOADING,
	// SUCCESS, IDLE.
	Repository.instance.uploadPhoto(photoUri)
		.flatMapLatest { faceAgeSwap(it, style) }
		.flowOn(Dispatchers.IO)
		.onStart { faceAgeStart() }
		.onEach { faceAgeResult(it, style) }
		.onCompletion { faceAgeCompletion(it) }
		.catch { generateStatus.emit(LoadStatus.ERROR) }
		.collect()
}

/**
 * style must parse as an integer, so "3" becomes 3; otherwise toInt throws and the flow reports
 * ERROR.
 */
private fun faceAgeSwap(result: AliOssResult, style: String) =
	Repository.instance.transformFaceWithAge(style.toInt(), result.fileUrl)

private suspend fun ResultViewModel.faceAgeStart() = generateStatus.emit(LoadStatus.LOADING)

private suspend fun ResultViewModel.faceAgeResult(result: FaceAgeResult, style: String) {
	uiState.emit(Result(result.url, FaceEffect.findByStyle(style)))
	generateStatus.emit(LoadStatus.SUCCESS)
}

/**
 * cause is ignored, so IDLE follows both success and failure.
 */
private suspend fun ResultViewModel.faceAgeCompletion(cause: Throwable?) = generateStatus.emit(LoadStatus.IDLE)
