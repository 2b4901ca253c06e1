/*
 * Picks which view-model flows to wait on for a returning user's analysis, then reports an
 * A/B-test event, uploads the result and ends the fragment's loading state. With loadMajor it
 * combines the face, basic-skin and pro-skin flows. With an active VIP but no loadMajor it
 * combines the face and basic flows. Otherwise it uses the face score alone. Each path suspends in
 * collect, so each qualifying emission repeats the report, upload and completion calls.
 */
package com.elrovik.face.ui.analyse

import analytics.StatisticParams
import analytics.StatisticReporter
import com.elrovik.face.ui.FaceSkinData
import com.elrovik.face.utils.PrivilegeManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

suspend fun CoroutineScope.loadOldUserData(
    fragment: SkinBasicsGuideFragment,
    loadMajor: Boolean,
    gender: Int,
    skinLoadDialogFragment: SkinLoadDialogFragment
) {
    // loadMajor takes priority and selects the pro path even when VIP is not active.
    if (PrivilegeManager.isVipActive() || loadMajor) {
        if (loadMajor) {
            // combine emits only after all three flows have emitted once, then again whenever any
            // of them emits, using the latest values of the others.
            combine(
                fragment.viewModel.faceF,
                fragment.viewModel.skinBasicsF,
                fragment.viewModel.skinMajorF
            ) { analysisResultScore, result, rsp ->
                FaceSkinData(analysisResultScore, result, rsp.result)
            }.collect {
                // Emissions without a pro result are skipped, so loading stays open until one
                // arrives.
                if (it.facePlusPlusProResult != null) {
                    StatisticReporter.reportAbTest(
                        StatisticParams(
                            entrance = "4",
                            operationCode = "skin_user_result",
                            tab = PrivilegeManager.getVipLevel()
                        )
                    )
                    fragment.viewModel.uploadOldUserAnalyseResult(
                        fragment.imagePath,
                        it.analysisResultScore,
                        it.facePlusPlusBaseResult,
                        it.facePlusPlusProResult
                    )
                    // Consumes from the pro count only when some remains; at zero nothing is
                    // consumed.
                    if (PrivilegeManager.getProSkinApiCount() > 0) {
                        PrivilegeManager.consumeProSkinApiCount(1)
                    }
                    // 结果页升级专业版完成
                    (fragment.parentFragment as FaceAnalyseResultFragment).majorResult = true
                    fragment.finishLoading()
                    fragment.onLoadComplete(gender, skinLoadDialogFragment)
                }
            }
        } else {
            combine(
                fragment.viewModel.faceF,
                fragment.viewModel.skinBasicsF
            ) { analysisResultScore, result ->
                FaceSkinData(analysisResultScore, result)
            }.collect {
                StatisticReporter.reportAbTest(
                    StatisticParams(
                        entrance = "3",
                        operationCode = "skin_user_result",
                        tab = PrivilegeManager.getVipLevel()
                    )
                )
                // Basic path uploads through uploadAnalyseResult with a null pro result, not
                // through the old-user upload used by the pro path.
                fragment.viewModel.uploadAnalyseResult(
                    fragment.imagePath,
                    it.analysisResultScore,
                    it.facePlusPlusBaseResult,
                    null,
                )
                fragment.finishLoading()
                fragment.onLoadComplete(gender, skinLoadDialogFragment)

            }
        }
    } else {
        fragment.viewModel.faceF.collect {
            StatisticReporter.reportAbTest(
                StatisticParams(
                    entrance = "1",
                    operationCode = "skin_user_result",
                    tab = PrivilegeManager.getVipLevel()
                )
            )
            // Free path sends only the face score, with both skin results null.
            fragment.viewModel.uploadAnalyseResult(
                fragment.imagePath,
                it,
                null,
                null,
            )
            fragment.finishLoading()
            fragment.onLoadComplete(gender, skinLoadDialogFragment)
        }
    }
}
