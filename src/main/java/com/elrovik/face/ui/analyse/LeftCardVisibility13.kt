/*
 * Reports "skin_pro_button_show" with abTestId "3" on the first visible callback, and sets the
 * fragment's proButton3Shown flag so later calls report nothing.
 */
package com.elrovik.face.ui.analyse

import android.view.View
import analytics.StatisticParams
import analytics.StatisticReporter

class LeftCardVisibility13(private val fragment: SkinBasicsGuideFragment) : Function2<View, Boolean, Unit> {
    override fun invoke(view: View, isVisible: Boolean) {
        if (isVisible && !fragment.proButton3Shown) {
            fragment.proButton3Shown = true
            StatisticReporter.report(StatisticParams(operationCode = "skin_pro_button_show", abTestId = "3"))
        }
    }
}
