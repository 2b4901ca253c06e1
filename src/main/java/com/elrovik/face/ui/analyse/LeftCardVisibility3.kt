/*
 * Reports "skin_pro_button_show" with abTestId "2" on the first visible callback, and sets the
 * fragment's proButton1Shown flag so later calls report nothing.
 */
package com.elrovik.face.ui.analyse

import android.view.View
import analytics.StatisticParams
import analytics.StatisticReporter

class LeftCardVisibility3(private val fragment: SkinBasicsGuideFragment) : Function2<View, Boolean, Unit> {
    override fun invoke(view: View, isVisible: Boolean) {
        if (isVisible && !fragment.proButton1Shown) {
            fragment.proButton1Shown = true
            StatisticReporter.report(StatisticParams(operationCode = "skin_pro_button_show", abTestId = "2"))
        }
    }
}
