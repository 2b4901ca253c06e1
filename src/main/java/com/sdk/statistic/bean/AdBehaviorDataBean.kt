package com.sdk.statistic.bean

/** pn 3: ad behaviour (config, request, fill, show, click, close, revenue of an ad position). */
class AdBehaviorDataBean : AbsDataBean(3) {
    var advPos: String by fields
    var sourceId: String by fields
    var moduleId: String by fields
    var operationCode: String by fields
    var value: String by fields
    var adId: String by fields
    var remark: String by fields

    init {
        for (key in arrayOf("advPos", "sourceId", "moduleId", "operationCode", "value", "adId", "remark")) fields[key] = ""
    }
}
