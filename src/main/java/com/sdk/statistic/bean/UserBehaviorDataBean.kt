package com.sdk.statistic.bean

/** pn 4: user behaviour, uploaded by the 8-hour schedule. */
class UserBehaviorDataBean : AbsDataBean(4) {
    var statisticObj: String by fields
    var operationCode: String by fields
    var remark: String by fields

    init {
        for (key in arrayOf("statisticObj", "operationCode", "remark")) fields[key] = ""
    }
}
