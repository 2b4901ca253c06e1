/*
 * Publishes a finished gender swap as a Result holding the response url and the FaceEffect found
 * for style; uiState updates before the SUCCESS status.
 */
package com.elrovik.face.ui.result.vm

import com.elrovik.face.data.mode.response.FaceAgeResult
import com.elrovik.face.ui.FaceEffect

internal suspend fun ResultViewModel.faceGenderSuccess(result: FaceAgeResult, style: String) {
    uiState.emit(
        Result(
            url = result.url,
            effect = FaceEffect.findByStyle(style)
        )
    )
    generateStatus.emit(LoadStatus.SUCCESS)
}
