/*
 * Turns the total score layout into a saved album image, running that work on the IO dispatcher
 * instead of the caller's.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.databinding.ViewstubTotalScoreBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FaceAnalyseResultFragment.downloadImg(binding: ViewstubTotalScoreBinding) {
    withContext(Dispatchers.IO) {
        saveCsLayout(binding)
    }
}
