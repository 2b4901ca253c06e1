/*
 * Collects FaceSkinData items for the basic analysis and uploads each one without a pro result.
 * When the fragment already holds an analyse result, it reports a statistic. The loading dialog
 * then shows the blended score and the gain from the skin score. A reload of the analyse result is
 * scheduled 500 ms later on the scroll view in every case.
 */
package com.elrovik.face.ui.analyse

import analytics.StatisticParams
import analytics.StatisticReporter
import com.elrovik.face.ui.FaceSkinData
import com.elrovik.face.utils.PrivilegeManager
import kotlinx.coroutines.flow.FlowCollector

class BasicsDataCollector(private val fragment: SkinBasicsGuideFragment, private val loadDialog: SkinLoadDialogFragment) : FlowCollector<FaceSkinData> {
    override suspend fun emit(value: FaceSkinData) {
        handleBasicsResult(value)
    }

    suspend fun handleBasicsResult(result: FaceSkinData) {
        fragment.viewModel.uploadAnalyseResult(fragment.imagePath, result.analysisResultScore, result.facePlusPlusBaseResult, null)
        fragment.analyseResult?.let {
            StatisticReporter.reportAbTest(StatisticParams("", "3", "skin_user_result", "", "", "", "", "", PrivilegeManager.getVipLevel()))
            // Missing face or potential scores count as 0.
            val blendScore2 = FaceScoreUtils.blendScore2(it.faceScore ?: 0, it.potentialScore ?: 0)
            // This is null when there is no base result, and then blendScore3 stays null.
            val computeSkinScore = result.facePlusPlusBaseResult?.let { baseResult -> FaceScoreUtils.computeSkinScore(baseResult) }
            var blendScore3: Int? = null
            if (computeSkinScore != null) {
                blendScore3 = FaceScoreUtils.blendScore3(it.faceScore ?: 0, it.potentialScore ?: 0, computeSkinScore)
            }
            // The second value is the gain over blendScore2, e.g. 70 and 78 show 70 and 8. Without
            // a skin score the gain is 0.
            loadDialog.showResultCount(blendScore2, (blendScore3 ?: blendScore2) - blendScore2)
        }
        fragment.binding.scrollView.postDelayed({ refreshViewModel(fragment) }, 500L)
    }

    companion object {
        private fun refreshViewModel(fragment: SkinBasicsGuideFragment) {
            fragment.viewModel.getAnalyseResult(fragment.imagePath)
        }
    }
}
