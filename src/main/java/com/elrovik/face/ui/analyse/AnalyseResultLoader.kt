package com.elrovik.face.ui.analyse

import com.elrovik.face.data.db.AnalyseResult
import com.elrovik.face.data.db.QDatabase

/**
 * Loads the stored [AnalyseResult] for the image bound in [fragment], if any.
 */
internal suspend fun loadAnalyseResult(
    fragment: SkinBasicsGuideFragment
): AnalyseResult? {
    // Null when nothing is stored for fragment.imagePath; no fallback is applied here.
    return QDatabase.instanceLazy.dao
        .getAnalyseResultByImgPath(fragment.imagePath)
}
