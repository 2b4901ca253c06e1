/*
 * Holds an A/B-test user action as named string properties backed by the inherited fields map.
 */
package com.sdk.statistic.bean

/** pn 6: user action under an A/B test ("104"). */
class UserAbDataBean : AbsDataBean(6) {
    /**
     * Each property reads and writes the fields entry with its own name, and reading a key that is
     * missing from the map throws.
     */
    var statisticObj: String by fields
    var operationCode: String by fields
    var resultCode: String by fields
    var entrance: String by fields
    var tab: String by fields
    var position: String by fields
    var associatedObj: String by fields
    var remark: String by fields
    var mk1: String by fields
    var abTestId: String by fields

    init {
        // Seeds every delegated key with an empty string, so an unset property reads as empty
        // instead of throwing.
        for (key in arrayOf("statisticObj", "operationCode", "resultCode", "entrance", "tab", "position",
                "associatedObj", "remark", "mk1", "abTestId")) fields[key] = ""
    }
}
