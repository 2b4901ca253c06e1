/*
 * Holds the attribution result for one install and drives activation and event reporting through
 * trackers chosen by the tracker field. activate gets an activation tracker from TrackerFactory,
 * copies selected fields of the returned TTKInfo into this one and notifies TrackerSdk's listener.
 * event forwards to an event tracker with the current isActivated flag. As a data class whose
 * primary constructor has only tracker, equals, hashCode and copy consider tracker alone.
 */
package com.selmeno.v2

import android.content.Context
import com.selmeno.v2.internal.ResultCallback
import com.selmeno.v2.internal.Statistics45Uploader
import com.selmeno.v2.internal.tracker.TrackerCallback
import com.selmeno.v2.internal.tracker.TrackerFactory
import java.io.Serializable

data class TTKInfo(
    var tracker: Tracker, // 激活归因sdk
) : Serializable {

    var isActivated: Boolean = false   // 是否已经激活过了
    var isCache: Boolean = false       // 是否是缓存的数据
    var isDeeplink: Boolean = false    // 是否是深度链接
    var accountId: String = ""          // 像是appsflyerid这种第三方安装id
    var aid: String = ""               // android 唯一标识码
    var aidName: String = ""           // android 唯一标识码字段名
    var userFrom: Int = UserFrom.Organic.value  // 用户来源，有UserFrom值，默认是自然量
    var channel: String = ""         // 像是广告的站点  比如 Facebook，google
    var campaign: String = ""        // 像是advertising_id 广告的id
    var ad105UseCampaign: String = ""  // 上报个ad105的时候用的campaign
    var originData: String = ""      // 原始的数据，sdk转化前的

    /**
     * When not yet activated, the result reaches only the init listener and callback is not
     * called. If the factory returns null, nothing happens.
     */
    fun activate(context: Context,callback : ResultCallback?) {
        if (!isActivated) {
            TrackerFactory.createActivateTracker(tracker)
                ?.activate(context, object : TrackerCallback {
                    override fun onSuccess(info: TTKInfo) {
                        // Uploads again only when TrackerSdk.isBuy reports false but the new
                        // result is a bought source, e.g. a new userFrom of 3 (FB).
                        if(!TrackerSdk.isBuy(context) && info.isBuy()){
                            Statistics45Uploader.uploadIfNotCached(
                                context,
                                info,
                                {
                                    TTKLog.debug("因预识别和激活用户身份发生改变 重新上报45成功$it")
                                },
                                {
                                    TTKLog.debug(it)
                                }
                            )
                        }

                        // Only these six fields are copied. aid, aidName, isCache, isDeeplink and
                        // originData keep their current values, and ad105UseCampaign is reset to
                        // the new campaign.
                        this@TTKInfo.isActivated = info.isActivated
                        this@TTKInfo.accountId = info.accountId
                        this@TTKInfo.campaign = info.campaign
                        this@TTKInfo.ad105UseCampaign= info.campaign
                        this@TTKInfo.channel = info.channel
                        this@TTKInfo.userFrom = info.userFrom
                        TrackerSdk.initParam?.listener?.onInfoUpdate(info)

                    }

                    // On failure the listener receives this object unchanged.
                    override fun onError(msg: String, code: Int) {
                        TrackerSdk.initParam?.listener?.onInfoUpdate(this@TTKInfo)
                    }
                })
        } else {
            TTKLog.debug("已经激活过，不需要重复激活")
            callback?.onResult(this)
        }
    }

    fun event(context: Context, param: TTKEventParam) {
        TrackerFactory.createEventTracker(tracker)
            ?.trackEvent(context, param, isActivated)
    }

    /**
     * True for every non-organic UserFrom code: 1, 2, 3, 4 or 6. A value of -1 or any other number
     * gives false.
     */
    fun isBuy(): Boolean {
        return userFrom == UserFrom.GABuy.value
                || userFrom == UserFrom.FB.value
                || userFrom == UserFrom.FBAUTO.value
                || userFrom == UserFrom.ADWORDS.value
                || userFrom == UserFrom.ADWORDSAUTO.value
    }

    override fun toString(): String {
        return "TTKInfo(tracker=$tracker, isCache=$isCache, accountId='$accountId', aid='$aid', aidName='$aidName', userFrom=$userFrom, channel='$channel', campaign='$campaign', originData='$originData', isActivated=$isActivated)"
    }

}
