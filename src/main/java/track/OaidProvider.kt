package track

import app.ad.option.AdOption
import app.ad.util.AdSdkLog

/**
 * The ad events of the waterfall and of shown ads (config, request, fill, show, click, close,
 * show time, revenue), one record each, keyed by ad position, source and module.
 */
object OaidProvider {
    val tracker: OaidProvider
        get() = this

    fun cidOf(option: AdOption): String = option.adType.adSource.toString()

    fun styleOf(option: AdOption): Int = option.adType.adStyle

    fun trackEvent(advPos: String, cid: String, moduleId: String, code: String, value: String = "",
                   style: Int = 0, fbId: String = "", adUnit: String = "") {
        record(advPos, cid, moduleId, code, value, fbId, "$style#$adUnit")
    }

    fun trackRevenue(builderInfo: String, cid: String, moduleId: String, code: String, price: String,
                     style: Int, fbId: String, adUnit: String) {
        record(builderInfo, cid, moduleId, code, price, fbId, "$style#$adUnit")
    }

    private fun record(advPos: String, sourceId: String, moduleId: String, operationCode: String,
                       value: String, adId: String, remark: String) {
        AdSdkLog.debug("AdSdk_1.84", "ad event $operationCode pos=$advPos source=$sourceId module=$moduleId value=$value adId=$adId $remark")
    }
}
