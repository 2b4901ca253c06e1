/*
 * Publishes a finished expression swap: it emits a Result with the returned url and the FaceEffect
 * matched to style, then sets generateStatus to SUCCESS.
 */
package com.elrovik.face.ui.result.vm

import com.elrovik.face.data.mode.response.FaceSwapResult
import com.elrovik.face.ui.FaceEffect

internal suspend fun ResultViewModel.faceExpressionSuccess(
    result: FaceSwapResult,
    style: String
) {
    uiState.emit(
        Result(
            url = result.url,
            effect = FaceEffect.findByStyle(style)
        )
    )
    generateStatus.emit(LoadStatus.SUCCESS)
}
