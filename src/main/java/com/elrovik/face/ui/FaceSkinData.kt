/*
 * Bundles a nullable analysis score, which must always be passed, with optional base and pro
 * result objects that default to null.
 */
package com.elrovik.face.ui

import com.elrovik.face.data.mode.response.FacePlusPlusBaseResult
import com.elrovik.face.data.mode.response.FacePlusPlusProResult

data class FaceSkinData(

    val analysisResultScore: AnalysisResultScore?,
    val facePlusPlusBaseResult: FacePlusPlusBaseResult? = null,
    val facePlusPlusProResult: FacePlusPlusProResult? = null


)
