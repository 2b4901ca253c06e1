/*
 * Runs the gender-swap pipeline: it uploads the photo, sends the uploaded file to
 * faceGenderRequest with a gender string taken from style, and reports progress through the
 * faceGender handlers. The upload and request run on IO. The status goes LOADING, SUCCESS, IDLE on
 * success, or LOADING, IDLE, ERROR on failure.
 */
package com.elrovik.face.ui.result.vm

import android.net.Uri
import com.elrovik.face.data.repo.Repository
import com.elrovik.face.ui.FaceEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal suspend fun ResultViewModel.faceGenderLoad(style: String, photoUri: Uri) {
    // Only an exact match with Effect1's name gives "10"; any other style, unknown ones included,
    // sends "-10".
    val gender = if (style == FaceEffect.Effect1.name) "10" else "-10"
    Repository.instance.uploadPhoto(photoUri)
        .flatMapLatest { ossResult -> faceGenderRequest(ossResult, gender) }
        .flowOn(Dispatchers.IO)
        .onStart { faceGenderLoading(this) }
        .onEach { result -> faceGenderSuccess(result, style) }
        .onCompletion { faceGenderIdle(this, it) }
        .catch { faceGenderError(this, it) }
        .collect()
}
