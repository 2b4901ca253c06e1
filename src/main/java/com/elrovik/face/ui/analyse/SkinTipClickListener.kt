/*
 * Implements ThrottledClickListener so each throttled click reads the fragment's current result
 * when it happens and shows its guide again.
 */
package com.elrovik.face.ui.analyse

import android.view.View
import com.elrovik.face.ui.view.ThrottledClickListener

/** 点击时按当前结果的性别重新显示引导 */
class SkinTipClickListener(
    private val fragment: SkinBasicsGuideFragment
) : ThrottledClickListener {
    override fun onThrottledClick(v: View?) {
        val result = fragment.analyseResult
        // With no result yet, gender falls back to 1, the same default createGenderRefreshAction
        // uses.
        fragment.showGuide(result?.gender ?: 1)
    }
}
