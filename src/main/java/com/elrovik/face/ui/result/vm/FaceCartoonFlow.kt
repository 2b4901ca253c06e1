/*
 * Runs the same upload-then-transform pipeline as the age flow, but calls the cartoon swap and
 * writes each status step inline.
 */
package com.elrovik.face.ui.result.vm

import android.net.Uri
import com.elrovik.face.data.repo.Repository
import com.elrovik.face.data.repo.swapCartoon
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

// Uploads the photo, runs the cartoon swap on it and publishes the result image.
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun ResultViewModel.faceCartoonFlow(photoUri: Uri, style: String) {
	// Upload and swap run on IO. Since catch follows onCompletion, a failure ends LOADING, IDLE,
	// ERROR and a success ends LOADING, SUCCESS, IDLE.
	Repository.instance.uploadPhoto(photoUri)
		.flatMapLatest { Repository.instance.swapCartoon(it.fileUrl, style.toInt()) }
		.flowOn(Dispatchers.IO)
		.onStart { generateStatus.emit(LoadStatus.LOADING) }
		.onEach {
			uiState.emit(Result(it.url, FaceEffect.findByStyle(style)))
			generateStatus.emit(LoadStatus.SUCCESS)
		}
		.onCompletion { generateStatus.emit(LoadStatus.IDLE) }
		.catch { generateStatus.emit(LoadStatus.ERROR) }
		.collect()
}
