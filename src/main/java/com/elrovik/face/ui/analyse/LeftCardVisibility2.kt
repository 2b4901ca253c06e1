/*
 * Reports "skin_report_show" with type "2" the first time the view becomes visible, and sets the
 * fragment's leftReport2Shown flag so repeat calls stay silent.
 */
package com.elrovik.face.ui.analyse

import android.view.View
import analytics.StatisticParams
import analytics.StatisticReporter

class LeftCardVisibility2(private val fragment: SkinBasicsGuideFragment) : Function2<View, Boolean, Unit> {
    override fun invoke(view: View, isVisible: Boolean) {
        if (isVisible && !fragment.leftReport2Shown) {
            fragment.leftReport2Shown = true
            StatisticReporter.report(StatisticParams(type = "2", operationCode = "skin_report_show"))
        }
    }
}
