/*
 * Emits LOADING on generateStatus; the FlowCollector argument is never read.
 */
package com.elrovik.face.ui.result.vm

import com.elrovik.face.data.mode.response.FaceSwapResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ResultViewModel.faceExpressionLoading(it: FlowCollector<FaceSwapResult>) {
	generateStatus.emit(LoadStatus.LOADING)
}
