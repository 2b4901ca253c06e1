/*
 * Routes each emitted SkinAnalysis: a stored analysis goes to showSkinAnalysis, while null falls
 * back to showBasicsResult. Both calls receive the fragment and the loading dialog.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.data.db.SkinAnalysis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class SkinAnalysisCollector(private val scope: CoroutineScope, private val fragment: SkinBasicsGuideFragment, private val loadDialog: SkinLoadDialogFragment, private val count: Int) : FlowCollector<SkinAnalysis?> {
    override suspend fun emit(value: SkinAnalysis?) {
        handleSkinAnalysis(value)
    }

    suspend fun handleSkinAnalysis(skinAnalysis: SkinAnalysis?) {
        if (skinAnalysis != null) {
            SkinBasicsGuideFragment.showSkinAnalysis(fragment, skinAnalysis, loadDialog)
        } else {
            // The count given at construction is passed through unchanged.
            SkinBasicsGuideFragment.showBasicsResult(fragment, count, loadDialog)
        }
    }
}
