/*
 * Collects FaceSkinData items for the pro analysis and acts only on items that carry a pro result.
 * Each such item reports a statistic and uploads both results through the fragment's view model.
 * It then closes the loading dialog, uses up one pro call and flags the parent result fragment
 * before a delayed reload.
 */
package com.elrovik.face.ui.analyse

import analytics.StatisticParams
import analytics.StatisticReporter
import com.elrovik.face.ui.FaceSkinData
import com.elrovik.face.utils.PrivilegeManager
import kotlinx.coroutines.flow.FlowCollector

class BasicMajorDataCollector(private val fragment: SkinBasicsGuideFragment, private val loadDialog: SkinLoadDialogFragment) : FlowCollector<FaceSkinData> {
    override suspend fun emit(value: FaceSkinData) {
        handleMajorResult(value)
    }

    suspend fun handleMajorResult(result: FaceSkinData) {
        if (result.facePlusPlusProResult != null) {
            StatisticReporter.reportAbTest(StatisticParams("", "4", "skin_user_result", "", "", "", "", "", PrivilegeManager.getVipLevel()))
            fragment.viewModel.uploadAnalyseResult(fragment.imagePath, result.analysisResultScore, result.facePlusPlusBaseResult, result.facePlusPlusProResult)
            loadDialog.dismissAllowingStateLoss()
            // One pro call is consumed only while the count is above zero, so at zero nothing is
            // taken.
            if (PrivilegeManager.getProSkinApiCount() > 0) {
                PrivilegeManager.consumeProSkinApiCount(1)
            }
            // The cast throws if the parent fragment is not a FaceAnalyseResultFragment.
            val faceAnalyseResultFragment = fragment.parentFragment as FaceAnalyseResultFragment
            faceAnalyseResultFragment.majorResult = true
            fragment.binding.scrollView.postDelayed({ refreshViewModel(fragment) }, 500L)
        }
    }

    companion object {
        private fun refreshViewModel(fragment: SkinBasicsGuideFragment) {
            fragment.viewModel.getAnalyseResult(fragment.imagePath)
        }
    }
}
