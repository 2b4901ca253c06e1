/*
 * Pairs an analysis score with its base result in one FaceSkinData, the type that
 * ChoseQFinishCollector consumes.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.data.mode.response.FacePlusPlusBaseResult
import com.elrovik.face.ui.AnalysisResultScore
import com.elrovik.face.ui.FaceSkinData

private fun choseQFinishLambda(
    score: AnalysisResultScore,
    result: FacePlusPlusBaseResult,
) = FaceSkinData(score, result)
