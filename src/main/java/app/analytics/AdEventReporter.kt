/*
 * Decides whether an ad impression's revenue is reported as an iaa event, and builds the report.
 * reportAdEvent checks isUploadCondition: the stored activation time must be set and under seven
 * days old, the pull and original campaigns must match, and the launch must not be a deeplink.
 * upload then turns the ad's ecpm string into a whole-number revenue and passes it, with the ad id
 * and timestamp, to uploadIaaEvent. Until recordActiveTime has stored a time, nothing is reported.
 */
package app.analytics

import activation.ActivationHelper
import com.elrovik.face.utils.AppLog
import com.elrovik.face.App
import com.elrovik.face.utils.SharedPrefsUtil
import com.sdk.ad.AdSource
import com.sdk.ad.data.AdData
import com.selmeno.v2.TTKEventParam
import java.util.concurrent.TimeUnit

/**
 * 广告事件上报器
 * 负责广告相关事件的收集和上报
 */
object AdEventReporter {

    // SharedPreferences keys
    private const val KEY_ACTIVE_TIME = "key_activetime_time"



    @JvmStatic
    fun recordActiveTime() {
        // Writes only while the stored value is still the default 0, so the first activation time
        // is kept and later calls leave it alone.
        if (SharedPrefsUtil.getLong2(KEY_ACTIVE_TIME, 0).toInt() == 0) {
            // 记录用户激活时间，用于后续计算激活状态
            SharedPrefsUtil.putLong2(KEY_ACTIVE_TIME, System.currentTimeMillis())
        }
    }

    /**
     * 回传 iaa 广告事件
     */
    fun uploadIaaEvent(
        adId: String,
        adVideoEvent: String,
        currentTimestamp: String,
        adRevenue: String,
        adRevenueCurrency: String
    ) {
        AppLog.logDebug(
            "AdEvents",
            "[Event] 上传iaa事件: Event[$adId, $adVideoEvent, $currentTimestamp, $adRevenue, $adRevenueCurrency]"
        )
        val eventParam = TTKEventParam()
        eventParam.eventType = TTKEventParam.EventType.iaa
        eventParam.attribute1 = adId
        eventParam.attribute2 = adVideoEvent
        eventParam.attribute3 = currentTimestamp
        eventParam.attribute4 = adRevenue
        eventParam.attribute5 = adRevenueCurrency
        ActivationHelper.reportEvent(App.context, eventParam)
    }

    /**
     * 按 campaign 中 back 后的数值作为百分比扣量；未提取到数值则原值返回。
     */
    fun applyBackDiscount(originalRevenue: Double): Int {
        // Takes the digits after the first "back" in the campaign. For example, "xback80y" gives
        // 80, so 12.5 becomes (12.5 * 0.8).toInt() = 10. If there is no match, or the number does
        // not fit an Int, the truncated original is returned.
        val extNumVal = ActivationHelper.ad105UseCampaign().let {
            Regex("back(\\d+)").find(it)?.groupValues?.get(1)?.toIntOrNull()
        } ?: run {
            AppLog.logDebug(
                "AdEvents",
                "${originalRevenue}，未提取到 back 后的数值，直接返回原值"
            )
            return originalRevenue.toInt()
        }

        AppLog.logDebug("AdEvents", "${originalRevenue}$extNumVal")

        val discountRate = 0.01 * extNumVal
        AppLog.logDebug("AdEvents", "计算后的扣量比例:$discountRate")

        val discountedRevenue = originalRevenue * discountRate
        AppLog.logDebug(
            "AdEvents",
            "$discountedRevenue"
        )

        return discountedRevenue.toInt()

    }

    fun scaleBy100(originalRevenue: Double): Int {
        // Truncates toward zero after scaling, e.g. 1.239 gives 123.
        return (originalRevenue * 100).toInt()

    }

    /**
     * 上报广告事件
     * @param adData 广告数据
     */
    fun reportAdEvent(adData: AdData) {
        if (isUploadCondition()) {
            upload(adData)
        } else {
            AppLog.logDebug("AdEvents", "回传规则:Deeplink不上报:" + ActivationHelper.isDeeplink() + " 拉起campaign和原始campaign一致:" + isCampaignMatched() + "" + isActivated())
        }
    }

    /**
     * 用户是否已经激活
     */
    fun isActivated(): Boolean {
        val activeTime = SharedPrefsUtil.getLong2(KEY_ACTIVE_TIME, 0)
        // 激活时间为0表示未激活
        if (activeTime == 0L) {
            AppLog.logDebug("AdEvents", "未激活不上报")
            return false
        } else {
            // 判断激活时间是否在一周内
            val isWithin7Days = System.currentTimeMillis() - activeTime < TimeUnit.DAYS.toMillis(7)

            return isWithin7Days
        }
    }

    /**
     * 判断用户拉起campaign和原始campaign是否一致
     */
    fun isCampaignMatched(): Boolean {
        val pullCampaign = ActivationHelper.ad105UseCampaign()
        val originalCampaign = ActivationHelper.originalCampaign()
        AppLog.logDebug("AdEvents", "" + pullCampaign + " 原始campaign:" + originalCampaign)

        return ActivationHelper.originalCampaign() == ActivationHelper.ad105UseCampaign()
    }

    /**
     * 上传判断条件
     */
    fun isUploadCondition(): Boolean {
        // 激活一周内、campaign一致且不是Deeplink拉起时才上报
        return isActivated() && isCampaignMatched() && !ActivationHelper.isDeeplink();
    }

    /**
     * 上传广告数据
     */
    fun upload(adData: AdData) {
        val adId = adData.adId
        // The AdData object's hashCode is sent as the video event attribute.
        val adVideoEvent = adData.hashCode()
        val ecpmStr: String = adData.ecpm
        val currentTimestamp = System.currentTimeMillis()
        // An ecpm that does not parse becomes 0.0, so the reported revenue is 0.
        val adRevenue = ecpmStr.toDoubleOrNull() ?: 0.0

        // TopOn revenue is multiplied by 100; every other source goes through the campaign back
        // percentage.
        val uploadAdRevenueStr : String = if (adData.adSource == AdSource.AD_DATA_SOURCE_TOPON) {
            scaleBy100(adRevenue).toString()
        } else {
            applyBackDiscount(adRevenue).toString()

        }

        // The currency is always sent as an empty string.
        val adRevenueCurrency = ""

        // 调用上报接口
        uploadIaaEvent(adId,adVideoEvent.toString(),currentTimestamp.toString(), uploadAdRevenueStr,adRevenueCurrency)
    }




}
