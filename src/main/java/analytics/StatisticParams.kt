/*
 * Holds the string fields of one analytics record, which StatisticReporter copies into the SDK's
 * beans. The named properties are set directly, and the many other constructor parameters are only
 * routed into nine of them during construction. Because of that routing, abTestId, adSource,
 * adType, thirdPartyAd and orderType can be set only by their own names or afterwards.
 */
package analytics

/**
 * Every field defaults to "", which the reporter treats as unset, so an empty value is skipped or
 * replaced by a default. App calls also pass their values under the other names below; each such
 * value fills the first field still empty, in the order of [fillOrder], so it reaches the record.
 */
class StatisticParams(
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
    eventId: String = "", event: String = "", act: String = "", key: String = "",
    entry: String = "", eventCode: String = "", eventParam: String = "", tag: String = "",
    tag2: String = "", element: String = "", operation: String = "", name: String = "",
    eventAction: String = "", event_name: String = "", eventBelong: String = "",
    scenario: String = "", log_position: String = "", action: String = "", eventName: String = "",
    eventValue1: String = "", type: String = "", variantId: String = "", adid: String = "",
    message: String = "", info: String = "", belong: String = "", strategy: String = "",
    dataType: String = "", vipLevel: String = "", fromPage: String = "", func: String = "",
    eventValue5: String = "", eventValue6: String = "", opt1: String = "", opt2: String = "",
    opt3: String = "", opt8: String = "", isFirst: String = "", variable: String = "",
    group: String = "", trackCode: String = "", experimentID: String = "", versionID: String = "",
    abTestSdks: String = "", reportChannels: String = "", skillName: String = "",
    reserve8: String = "", refer: String = "", from: String = "", page: String = "",
    screenType: String = "", tabId: String = "", pageType: String = "", entranceType: String = "",
    category: String = "", session_id: String = "", label2: String = "", eventVersion: String = "",
    result_type: String = "", big_event: String = "", event_type: String = "", zoom: String = "",
    click_position: String = "", business_sub_type: String = "", associated_obj: String = "",
    icon: String = "", card: String = "", order_id: String = "", style: String = "",
    state: String = "", pay_type: String = "", log_associated_obj: String = "",
    subEventParam: String = "", pageSrc: String = "", tagId: String = "", duration: String = "",
    r6: String = "", appScreen: String = "", abVer: String = "", scene: String = "",
    subEntrance: String = "", styleName: String = "",
) {
    // This runs after the properties are assigned, so a field passed by its own name is already
    // non-empty and is never overwritten. Example: StatisticParams(operationCode = "a", event =
    // "b", tag = "c") keeps operationCode "a", puts "b" into statisticObj and "c" into entrance.
    init {
        // The order of this list decides priority: when several other names are given, the ones
        // listed earlier take the earlier empty slots.
        for (value in listOf(
            eventId, event, act, key, entry, eventCode, eventParam, tag, tag2, element, operation,
            name, eventAction, event_name, eventBelong, scenario, log_position, action, eventName,
            eventValue1, type, variantId, adid, message, info, belong, strategy, dataType,
            vipLevel, fromPage, func, eventValue5, eventValue6, opt1, opt2, opt3, opt8, isFirst,
            variable, group, trackCode, experimentID, versionID, abTestSdks, reportChannels,
            skillName, reserve8, refer, from, page, screenType, tabId, pageType, entranceType,
            category, session_id, label2, eventVersion, result_type, big_event, event_type, zoom,
            click_position, business_sub_type, associated_obj, icon, card, order_id, style, state,
            pay_type, log_associated_obj, subEventParam, pageSrc, tagId, duration, r6, appScreen,
            abVer, scene, subEntrance, styleName
        )) {
            // Empty values are skipped so that they do not use up a slot.
            if (value.isEmpty()) continue
            // Once all nine slots are filled, firstOrNull returns null and any later values are
            // dropped without notice.
            fillOrder.firstOrNull { it.get(this).isEmpty() }?.set(this, value)
        }
    }

    private companion object {
        /**
         * These property references can read and write any instance, and their order is the slot
         * order. Example: with only position already set, the first routed value goes to
         * operationCode and the second to statisticObj.
         */
        val fillOrder = listOf(StatisticParams::operationCode, StatisticParams::statisticObj, StatisticParams::entrance,
            StatisticParams::position, StatisticParams::tab, StatisticParams::associatedObj, StatisticParams::remark,
            StatisticParams::result, StatisticParams::mk1)
    }
}
