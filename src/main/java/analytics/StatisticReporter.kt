/*
 * Turns a StatisticParams into either a UserAbDataBean or a PaymentDataBean and passes it to the
 * StatisticsManager singleton through sendBean. Only non-empty fields are copied, so an unset
 * field leaves the bean as its constructor made it. The payment path also fills in "1" for result
 * and entrance when they are empty.
 */
package analytics

import com.sdk.statistic.StatisticsManager
import com.sdk.statistic.bean.PaymentDataBean
import com.sdk.statistic.bean.UserAbDataBean

/**
 * 統計工具類
 */
object StatisticReporter {

    /** App calls reach the reporter both as `StatisticReporter.x` and `StatisticReporter.instance.x`. */
    val instance get() = this

    val userId: String
        @JvmName("userId") get() = getUserId()

    /**
     * 獲取用户ID
     */
    fun getUserId(): String {
        // The id is fetched from StatisticsManager on every call and is not cached here.
        return StatisticsManager.getInstance().getAndroidId2()
    }

    /**
     * 獲取統計對象
     */
    fun newParams(operationCode: String): StatisticParams {
        // Every other field stays "", so only operationCode is sent unless the caller sets more.
        return StatisticParams().apply {
            this.operationCode = operationCode
        }
    }

    /**
     * 發送ab test
     */
    fun reportAbTest(params: StatisticParams) {
        // Each field is copied only when it is non-empty, and result goes into resultCode.
        // adSource, adType, thirdPartyAd and orderType are not copied on this path.
        val abStatistic = UserAbDataBean().apply {
            if (params.statisticObj.isNotEmpty()) {
                statisticObj = params.statisticObj
            }
            if (params.operationCode.isNotEmpty()) {
                operationCode = params.operationCode
            }
            if (params.result.isNotEmpty()) {
                resultCode = params.result
            }
            if (params.entrance.isNotEmpty()) {
                entrance = params.entrance
            }
            if (params.tab.isNotEmpty()) {
                tab = params.tab
            }
            if (params.position.isNotEmpty()) {
                position = params.position
            }
            if (params.associatedObj.isNotEmpty()) {
                associatedObj = params.associatedObj
            }
            if (params.remark.isNotEmpty()) {
                remark = params.remark
            }
            if (params.mk1.isNotEmpty()) {
                mk1 = params.mk1
            }
            if (params.abTestId.isNotEmpty()) {
                abTestId = params.abTestId
            }
        }
        StatisticsManager.getInstance().sendBean(abStatistic)
    }

    /**
     * Plain reports go through the same path, so they are sent as UserAbDataBean as well.
     */
    fun report(params: StatisticParams) = reportAbTest(params)

    /**
     * 支付统计
     */
    fun reportPayment(params: StatisticParams) {
        // Unlike reportAbTest, this copies orderType and leaves out abTestId.
        val paymentBean = PaymentDataBean().apply {
            /**统计对象*/
            if (params.statisticObj.isNotEmpty()) {
                statisticObj = params.statisticObj
            }

            /**统计点*/
            if (params.operationCode.isNotEmpty()) {
                operationCode = params.operationCode
            }

            /**结果代码，默认为"1"*/
            if (params.result.isNotEmpty()) {
                resultCode = params.result
            } else {
                resultCode = "1"
            }

            /**入口，默认为"1"*/
            if (params.entrance.isNotEmpty()) {
                entrance = params.entrance
            } else {
                entrance = "1"
            }

            /**所属栏目*/
            if (params.tab.isNotEmpty()) {
                tab = params.tab
            }

            /**位置*/
            if (params.position.isNotEmpty()) {
                position = params.position
            }

            /**关联对象*/
            if (params.associatedObj.isNotEmpty()) {
                associatedObj = params.associatedObj
            }

            /**备注*/
            if (params.remark.isNotEmpty()) {
                remark = params.remark
            }

            /**订单类型*/
            if (params.orderType.isNotEmpty()) {
                orderType = params.orderType
            }

            /**mark1*/
            if (params.mk1.isNotEmpty()) {
                mk1 = params.mk1
            }
        }
        // The bean is passed on in the same way as in reportAbTest, just with a different bean
        // type.
        StatisticsManager.getInstance().sendBean(paymentBean)
    }
}
