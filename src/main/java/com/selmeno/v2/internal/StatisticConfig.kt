/*
 * Supports the pn 2 ("45") promotion upload. It builds the UTM strings put into the bean, looks up
 * and caches the OAID, registers one upload listener with StatisticsManager and sends built beans.
 * The listener records in PrefsUtil when a pn 2 upload succeeds. After a later success of any
 * other non-pn 1 bean, it starts a pn 2 upload through Statistics45Uploader if none was recorded.
 * initStatistics has to run before uploads so that their successes reach the listener.
 */
package com.selmeno.v2.internal

import android.content.Context
import com.sdk.statistic.StatisticsListener
import com.sdk.statistic.StatisticsManager
import com.sdk.statistic.bean.AbsDataBean
import com.selmeno.v2.TTKInfo
import com.selmeno.v2.TTKLog
import com.selmeno.v2.TrackerSdk

/**
 * 45协议相关辅助方法
 */
class StatisticConfig {

    companion object {

        fun getOrganicUtm(): String {
            return "utm_source=google-play&utm_medium=organic"
        }

        fun buildBannerUtm(mUserInfo: TTKInfo): String {
            // With channel "c1" and campaign "k9" this yields
            // "utm_source=c1&utm_medium=banner&utm_campaign=k9&tkey_click_id=&ckey_channel=",
            // where the last two keys always stay empty.
            val sb = StringBuilder("utm_source=")
                .append(mUserInfo.channel)
                .append("&utm_medium=banner")
                .append("&utm_campaign=")
                .append(mUserInfo.campaign)
                .append("&tkey_click_id=")
                .append("&ckey_channel=")
            return sb.toString()
        }

        fun getStatisticsParam(): String {
            val androidId2 = StatisticsManager.getInstance().getAndroidId2()
            return androidId2
        }

        /**
         * Only ever holds a value fetched from StatisticsManager, and a null or empty result is
         * refetched on every call.
         */
        private var cachedOaid: String? = null

        /**
         * Returns the cached OAID when it is non-empty. Otherwise it asks StatisticsManager again
         * and falls back to the literal "unknow".
         */
        fun getChannelOrDefault(context: Context): String {
            if (!cachedOaid.isNullOrEmpty()) {
                return cachedOaid!!
            }
            cachedOaid = StatisticsManager.getInstance().getOaidFromContext(context)
            if (cachedOaid.isNullOrEmpty()) {
                // 默认值不缓存，下次调用会重新获取
                return "unknow"
            }
            return cachedOaid!!
        }

        /**
         * The listener is created only on the first call and reused after that, and it keeps the
         * first context passed in.
         */
        fun initStatistics(mContext: Context) {
            // 添加上传监听
            if (statisticListener == null) {
                statisticListener = UploadListener(mContext)
            }
            val statisticsManager = StatisticsManager.getInstance()
            statisticsManager.addListener(statisticListener!!)
        }

        fun uploadBuilder(context: Context, builder: Statistics45Builder) {
            val promotionDataBean = builder.toPromotionBean()
            val statisticsManager = StatisticsManager.getInstance()
            statisticsManager.sendBean(promotionDataBean)
        }

        /**
         * Holds the single UploadListener that initStatistics creates.
         */
        var statisticListener: StatisticsListener? = null

        private class UploadListener(private val context: Context) : StatisticsListener {
            override fun onUploadStatisticDataStart(absDataBean: AbsDataBean) {
            }

            /**
             * Example: a pn 3 bean succeeds while KEY_BOOLEAN_45 is still false and
             * TrackerSdk.info is set, so a new pn 2 upload is queued. A pn 2 success sets the flag
             * and returns, and a pn 1 success just returns.
             */
            override fun onUploadStatisticDataSuccess(absDataBean: AbsDataBean) {
                TTKLog.debug("UploadStatisticDataSuccess pn = " + absDataBean.pn + absDataBean.toString())
                if (absDataBean.pn == 2) {
                    TTKLog.debug("UploadStatisticDataSuccess 45协议上传成功")
                    PrefsUtil.putBooleanPref(context, "KEY_BOOLEAN_45", true)
                }
                if (absDataBean.pn == 1 || absDataBean.pn == 2) {
                    return
                }
                // 没有45上传记录时补传45
                val localCached = PrefsUtil.getBooleanPref(context, "KEY_BOOLEAN_45", false)
                if (localCached) {
                    return
                }
                val tracker = TrackerSdk
                val infoFromCache = tracker.info
                if (infoFromCache != null) {
                    TTKLog.debug("检测到没有上传过45协议，补45协议统计, 强制上传")
                    // Clearing isCache is needed so that uploadIfNotCached queues the upload
                    // instead of reporting the cached-data failure. It changes the shared TTKInfo
                    // object itself.
                    infoFromCache.isCache = false
                    Statistics45Uploader.uploadIfNotCached(context, infoFromCache, null, null)
                }
            }

            override fun onUploadStatisticDataFailed(absDataBean: AbsDataBean) {
            }
        }
    }
}
