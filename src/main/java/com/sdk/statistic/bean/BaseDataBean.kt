package com.sdk.statistic.bean

/** pn 1: base data, with the number of app sessions since the last analysis. */
class BaseDataBean : AbsDataBean(1) {
    var activeCount: Int by fields

    init {
        fields["activeCount"] = 0
    }
}
