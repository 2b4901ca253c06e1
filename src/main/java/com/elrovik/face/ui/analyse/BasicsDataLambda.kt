/*
 * Wraps a nullable score and a nullable base result into a FaceSkinData, through its two-argument
 * constructor, as a suspend function value.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.data.mode.response.FacePlusPlusBaseResult
import com.elrovik.face.ui.AnalysisResultScore
import com.elrovik.face.ui.FaceSkinData

class BasicsDataLambda : suspend (AnalysisResultScore?, FacePlusPlusBaseResult?) -> FaceSkinData {
    override suspend fun invoke(analysisResultScore: AnalysisResultScore?, facePlusPlusBaseResult: FacePlusPlusBaseResult?): FaceSkinData {
            return FaceSkinData(analysisResultScore, facePlusPlusBaseResult)
    }
}
