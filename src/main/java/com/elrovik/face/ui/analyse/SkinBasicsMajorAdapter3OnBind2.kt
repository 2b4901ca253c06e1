/*
 * Visibility callback for a view. The first time it is called with visible true, it sets the
 * fragment's secondReportShown flag and sends one A/B-test statistic.
 */
package com.elrovik.face.ui.analyse

import analytics.StatisticParams
import analytics.StatisticReporter
import android.view.View

internal class SkinBasicsMajorAdapter3OnBind2(
    val fragment: SkinBasicsGuideFragment
) : Function2<View, Boolean, Unit> {
    override fun invoke(
        view: View,
        visible: Boolean
    ) {
        // Report the first time the section becomes visible
        if (visible && !fragment.secondReportShown) {
            // Setting the flag before reporting means later visible calls skip the report for as
            // long as the flag stays true.
            fragment.secondReportShown = true
            StatisticReporter.instance.reportAbTest(
                StatisticParams(type = "2", tag = "skin_report_show")
            )
        }
    }
}
