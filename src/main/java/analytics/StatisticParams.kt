package analytics

/**
 * Every field defaults to "", which the reporter treats as unset, so an empty value is skipped or
 * replaced by a default.
 */
data class StatisticParams(
    var statisticObj: String = "",//統計對象
    var entrance: String = "",//進入方式/入口
    var operationCode: String = "",//統計點
    var position: String = "",//位置
    var remark: String = "",//備註
    var mk1: String = "",//mk1
    var result: String = "",//結果
    var associatedObj: String = "",//關聯對象
    var tab: String = "",//所屬栏目
    var abTestId:String = "",
    var adSource:String = "",
    var adType:String = "",
    var thirdPartyAd:String = "",
    var orderType:String = "",
)
