/*
 * Builds a FaceSkinData from a score, a base result and a pro response, keeping only the
 * response's result field. The pro response must be non-null, while the other two inputs may be
 * null.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.data.mode.response.FacePlusPlusBaseResult
import com.elrovik.face.data.mode.response.FacePlusPlusProRsp
import com.elrovik.face.ui.AnalysisResultScore
import com.elrovik.face.ui.FaceSkinData

class BasicMajorDataLambda : suspend (AnalysisResultScore?, FacePlusPlusBaseResult?, FacePlusPlusProRsp) -> FaceSkinData {
    override suspend fun invoke(analysisResultScore: AnalysisResultScore?, facePlusPlusBaseResult: FacePlusPlusBaseResult?, facePlusPlusProResult: FacePlusPlusProRsp): FaceSkinData {
            return FaceSkinData(analysisResultScore, facePlusPlusBaseResult, facePlusPlusProResult.result)
    }
}
