/*
 * Collects finished skin-analysis data. Each emitted value first reports an A/B statistic whose
 * type records whether a base result is present. Then, only when a score exists, it stores the
 * score and base result in the fragment's view model.
 */
package com.elrovik.face.ui.analyse

import analytics.StatisticParams
import analytics.StatisticReporter
import com.elrovik.face.ui.FaceSkinData
import com.elrovik.face.utils.PrivilegeManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ChoseQFinishCollector(
    private val scope: CoroutineScope,
    private val fragment: FaceAnalyseStartFragment,
) : FlowCollector<FaceSkinData> {
    /**
     * Each value is handled directly in the collecting coroutine, with no suspension inside.
     */
    override suspend fun emit(value: FaceSkinData) {
        handleResult(value)
    }

    private fun handleResult(data: FaceSkinData) {
        // The let branch reports type "3" for a non-null base result, and the run branch reports
        // type "1" when it is null or if the let block yields null. Both send the same element and
        // the current VIP level.
        data.facePlusPlusBaseResult?.let {
            StatisticReporter.instance.reportAbTest(
                StatisticParams(
                    type = "3",
                    element = "skin_user_result", vipLevel = PrivilegeManager.getVipLevel()
                )
            )
        } ?: run {
            StatisticReporter.instance.reportAbTest(
                StatisticParams(
                    type = "1",
                    element = "skin_user_result", vipLevel = PrivilegeManager.getVipLevel()
                )
            )
        }
        data.analysisResultScore?.let {
            // faceFlow turns true here; the fragment's progress gate then opens the result.
            fragment.viewModel.setAnalysisResult(it, data.facePlusPlusBaseResult)
        }
    }
}
