package stats

import analytics.StatisticParams
import analytics.StatisticReporter

/** Records of the A/B config fetch, per task id, on the statistics SDK. */
object Statistics {
    fun record(sid: String, code: String, remark: String) {
        StatisticReporter.reportAbTest(StatisticParams(statisticObj = sid, operationCode = "ab_request", result = code, remark = remark))
    }

    fun recordTab(sid: String, tab: String, pos: Int) {
        StatisticReporter.reportAbTest(StatisticParams(statisticObj = sid, operationCode = "ab_tab", tab = tab, position = pos.toString()))
    }
}
