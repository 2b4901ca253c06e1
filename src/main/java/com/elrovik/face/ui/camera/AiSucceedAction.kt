package com.elrovik.face.ui.camera

import com.elrovik.face.data.mode.response.FaceSwapResult

/**
 * Holds one FaceSwapResult and its fragment as a no-argument callback that passes the result to
 * onAiToResult when invoked.
 */
internal class AiSucceedAction(
    private val fragment: ImageProcessingFragment,
    private val faceSwapResult: FaceSwapResult
) : () -> Unit {
    override fun invoke() {
        fragment.onAiToResult(faceSwapResult)
    }
}
