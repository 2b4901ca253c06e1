/*
 * Suspending task that asks the view model to save a video built from dress guides, hairstyle
 * guides and a looks-type result.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.ui.DressGuideData
import com.elrovik.face.ui.HairstyleGuideData
import com.elrovik.face.ui.LooksTypeResult

internal class SaveVideoTask(
    private val model: FaceAnalyseResultViewModel,
    private val dressGuideData: List<DressGuideData>,
    private val hairstyleGuideData: List<HairstyleGuideData>,
    private val looksTypeResult: LooksTypeResult,
) {
    suspend operator fun invoke() {
        // Skips the save while getSaveVideoJob() still returns a job, or when either guide list is
        // empty.
        if (model.getSaveVideoJob() == null && dressGuideData.isNotEmpty() && hairstyleGuideData.isNotEmpty()) {
            model.saveVideo(
                dressGuideData = dressGuideData,
                hairstyleGuideData = hairstyleGuideData,
                mLooksTypeResult = looksTypeResult,
            )
        }
    }
}
