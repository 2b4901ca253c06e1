/*
 * Callbacks for the start, success and failure of one bean's upload.
 */
package com.sdk.statistic

import com.sdk.statistic.bean.AbsDataBean

interface StatisticsListener {
    fun onUploadStatisticDataStart(bean: AbsDataBean)
    fun onUploadStatisticDataSuccess(bean: AbsDataBean)
    fun onUploadStatisticDataFailed(bean: AbsDataBean)
}
