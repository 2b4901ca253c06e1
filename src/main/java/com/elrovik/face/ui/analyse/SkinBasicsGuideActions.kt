package com.elrovik.face.ui.analyse

/**
 * Builds an action that shows the guide again for the current result's gender,
 * falling back to 1 when there is no result yet.
 */
internal fun createGenderRefreshAction(fragment: SkinBasicsGuideFragment): () -> Unit {
    return {
        // Read on each run, not at creation, so later results apply.
        val result = fragment.analyseResult
        fragment.showGuide(
            result?.gender ?: 1
        )
    }
}
