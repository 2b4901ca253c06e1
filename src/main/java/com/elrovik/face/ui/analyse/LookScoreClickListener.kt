/*
 * Sends one statistics event with fixed parameters on each click, without touching any view.
 */
package com.elrovik.face.ui.analyse

import android.view.View
import analytics.StatisticParams
import analytics.StatisticReporter
import com.elrovik.face.ui.view.ThrottledClickListener

class LookScoreClickListener : ThrottledClickListener {
    override fun onThrottledClick(v: View?) {
        StatisticReporter.instance.reportAbTest(StatisticParams(mk1 = "4", operationCode = "look_score_click"))
    }
}
