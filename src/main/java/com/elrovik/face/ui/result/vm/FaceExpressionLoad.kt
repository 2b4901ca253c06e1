/*
 * Runs the expression-swap pipeline: it uploads the photo, passes each upload result to
 * faceExpressionSwap, and reports progress through the faceExpression handlers. Because
 * onCompletion sits before catch, a success goes LOADING, SUCCESS, IDLE, while a failure goes
 * LOADING, IDLE, ERROR.
 */
package com.elrovik.face.ui.result.vm

import android.net.Uri
import com.elrovik.face.data.repo.Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal suspend fun ResultViewModel.faceExpressionLoad(photoUri: Uri, style: String) {
    Repository.instance.uploadPhoto(photoUri)
        .flatMapLatest { ossResult -> faceExpressionSwap(ossResult, style) }
        .flowOn(Dispatchers.IO)
        .onStart { faceExpressionLoading(this) }
        .onEach { result -> faceExpressionSuccess(result, style) }
        .onCompletion { faceExpressionIdle(this, it) }
        .catch { faceExpressionError(this, it) }
        .collect()
}
