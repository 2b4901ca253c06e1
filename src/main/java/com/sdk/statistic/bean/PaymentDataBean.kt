/*
 * A statistics record with pn 5 whose ten string properties are read and written through the
 * fields map.
 */
package com.sdk.statistic.bean

/** pn 5: payment. */
class PaymentDataBean : AbsDataBean(5) {
    var statisticObj: String by fields
    var operationCode: String by fields
    var resultCode: String by fields
    var entrance: String by fields
    var tab: String by fields
    var position: String by fields
    var associatedObj: String by fields
    var remark: String by fields
    var orderType: String by fields
    var mk1: String by fields

    /**
     * Each key starts as an empty string, so the delegated getters always find a String and the
     * JSON always carries all ten keys.
     */
    init {
        for (key in arrayOf("statisticObj", "operationCode", "resultCode", "entrance", "tab", "position",
                "associatedObj", "remark", "orderType", "mk1")) fields[key] = ""
    }
}
