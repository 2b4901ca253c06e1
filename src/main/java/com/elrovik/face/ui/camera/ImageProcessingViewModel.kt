/*
 * Keeps screen state across configuration changes; reset clears index and faceSwapResult but
 * leaves ready unchanged.
 */
package com.elrovik.face.ui.camera

import androidx.lifecycle.ViewModel
import com.elrovik.face.data.mode.response.FaceSwapResult

class ImageProcessingViewModel : ViewModel() {
    var index: Int? = null

    /**
     * 换脸结果
     */
    var faceSwapResult: FaceSwapResult? = null

    var ready = false

    fun reset() {
        index = null
        faceSwapResult = null
    }
}
