/*
 * Wraps one SDK ad object, or a list of them, with its AdOption, and turns SDK lifecycle callbacks
 * into tracking events and listener calls. SDK listeners, as in GDTAdData, call the on* methods;
 * each sends its OaidProvider event where there is one and then forwards to the AdEventListener
 * given to setEventListener. Revenue data arrives through onAdRevenuePaid and is kept in mEcpm and
 * mAdUnit, which onAdShowed and onAdClicked read. onAdShowed also stamps the start time that
 * onAdClosed uses to measure the shown duration.
 */
package com.sdk.ad.data

import app.ad.option.AdOption
import com.sdk.ad.AdSource
import track.OaidProvider
import track.RevenueHelper
import app.ad.util.AdSdkLog
import app.ad.util.AdUtils
import ad.sdk.AdSdkManager
import com.bytedance.sdk.openadsdk.TTAdDislike
import java.io.Serializable

open class AdData(internal val adObj: Any, internal val option: AdOption) : Serializable {

    /**
     * Returns the fbId of the option this ad was loaded with.
     */
    val adId: String
        get() {
            if (option != null) {
                return option.fbId
            }
            return ""
        }

    val adSource: Int
        get() = option.adType.adSource

    val adStyle: Int
        get() = option.adType.adStyle

    /**
     * Falls back to "-1" until onAdRevenuePaid has stored an ecpm.
     */
    val ecpm: String
        get() = if (mEcpm != null) mEcpm!! else "-1"

    val virtualModuleId: Int
        get() = option.sequence
    fun isExpressAd(): Boolean {
        return option.renderType
    }

    /**
     * 记录广告出现的事件戳
     */
    private var startShowTime : Long = 0

    /**
     * Only settable through setEventListener, so that list children receive the same listener.
     */
    var mEventListener: AdEventListener? = null
        private set

    internal var mEcpm: String? = null//每千次展示收益
    /**
     * Starts at "1" and is overwritten by the revenue callback; it is sent as adUnit with show and
     * click events.
     */
    internal var mAdUnit: String = "1"//转化方式

    /**
     * Besides storing the listener, when adObj is a list it hands the same listener to every
     * AdData element in it and skips other element types, so events from child ads also reach the
     * caller.
     */
    fun setEventListener(listener: AdEventListener) {
        mEventListener = listener
        if (adObj is List<*>) {
            for (o in adObj) {
                if (o is AdData) {
                    o.mEventListener = listener
                }
            }
        }
    }

    ////////////// 视频广告事件 //////////////
    fun onAdClosed() {
        // startShowTime is set in onAdShowed; this difference in milliseconds is sent as the
        // f_ad_time value after the f_ad_q event.
        val showDuration = System.currentTimeMillis() - startShowTime
        OaidProvider.trackEvent(option.advPos,
            OaidProvider.cidOf(option),
            option.moduleId.toString(),
            "f_ad_q",
            style = OaidProvider.styleOf(option),
            fbId = option.fbId)

        OaidProvider.trackEvent(option.advPos,
            OaidProvider.cidOf(option),
            option.moduleId.toString(),
            "f_ad_time",
            showDuration.toString(), OaidProvider.styleOf(option),
            option.fbId)
        mEventListener?.onAdClosed2(this)
    }
    /**
     * The callback stores ecpm and adUnit on this instance; they only change events if it runs
     * before onAdShowed or onAdClicked reads them.
     */
    fun onAdRevenuePaid(ad: Any?){
        RevenueHelper.trackRevenue(ad) { ecpm: String, adUnit: String ->
            this@AdData.mEcpm = ecpm
            this@AdData.mAdUnit = adUnit
        }
    }

    /**
     * 曝光
     */
    fun onAdShowed() {
        startShowTime = System.currentTimeMillis()
        OaidProvider.trackEvent(option.advPos,
            OaidProvider.cidOf(option),
            option.moduleId.toString(),
            "f_ad_d", style = OaidProvider.styleOf(option),
            fbId = option.fbId, adUnit = mAdUnit)

        AdSdkLog.debug("AdSdk_1.84","当前ad ecpm: ${mEcpm} # $mAdUnit")
        mEcpm?.let {
            // ecpm 超过上限时按 0 上报，否则按广告来源换算成人民币收益
            val price = if (it.toDouble() < 200000.0) {
                // Example: an ecpm of "5000" gives about 5.0 for TOPON (×0.001) and about 0.05
                // otherwise (×1e-05); the Float coefficient is widened to Double, so the string
                // carries float rounding digits.
                val coefficient: Float = if (adSource == AdSource.AD_DATA_SOURCE_TOPON) {
                    0.001F
                } else {
                    1e-05F
                }
                "${it.toDouble() * coefficient}:CNY"
            } else {
                "0.0:CNY"
            }
            // Unlike the other events, this one is keyed by AdSdkManager.builderInfo instead of
            // option.advPos.
            OaidProvider.trackRevenue(AdSdkManager.builderInfo,
                OaidProvider.cidOf(option),
                option.moduleId.toString(), "f_ad_revenue",
                price, OaidProvider.styleOf(option),
                option.fbId, mAdUnit)
        }
        mEventListener?.onAdShowed2(this)
    }

    //获取到激励
    fun onEarnedReward() {
        mEventListener?.onEarnedReward2(this)
    }

    fun onAdSkip() {
        mEventListener?.onAdSkip2(this)
    }

    fun onAdTimeOver() {
        mEventListener?.onAdTimeOver2(this)
    }

    /**
     * 视频播放结束
     */
    fun onVideoPlayFinish() {
        mEventListener?.onVideoPlayFinish2(this)
    }

    /**
     * 每秒回调一次
     * 例：开屏多少s 跳过，开屏视频广告多少s播放时间
     */
    fun onAdTick(sec: Int) {
        mEventListener?.onAdTick2(this, sec)
    }

    /////////////库统一事件////////////
    /**
     * 广告被点击时回调
     */
    fun onAdClicked() {
        OaidProvider.trackEvent(option.advPos,
            OaidProvider.cidOf(option),
            option.moduleId.toString(),
            "f_ad_c", style = OaidProvider.styleOf(option),
            fbId = option.fbId, adUnit = mAdUnit)
        // AdUtils.refresh runs after the click event is tracked and before the listener hears of
        // the click.
        AdUtils.refresh()
        mEventListener?.onAdClicked2(this)
    }

    fun onAdShowFail() {
        mEventListener?.onAdShowFail2(this)
    }

    /**
     * onAdClosed2 and onAdShowFail2 have empty defaults and take a nullable ad; every other method
     * must be implemented.
     */
    interface AdEventListener {
        /**
         * 广告被点击时回调
         */
        fun onAdClicked2(ad: AdData)

        /**
         * 广告关闭回调
         */
        fun onAdClosed2(ad: AdData?) {}

        /**
         * 广告播放完毕 或者倒数结束
         */
        fun onAdTimeOver2(ad: AdData)

        /**
         * 每秒回调一次
         * 例：开屏多少s 跳过，开屏视频广告多少s播放时间
         */
        fun onAdTick2(ad: AdData, sec: Int)

        /**
         * 广告跳过回调
         */
        fun onAdSkip2(ad: AdData)

        /**
         * 广告展示回调
         */
        fun onAdShowed2(ad: AdData)

        /**
         * 广告展示失败
         */
        fun onAdShowFail2(ad: AdData?) {}

        /**
         * 获得激励事件
         */
        fun onEarnedReward2(ad: AdData)

        /**
         * 视频播放完毕
         */
        fun onVideoPlayFinish2(ad: AdData)
    }

    /**
     * Adapts TTAdDislike's callback: cancel and show are only logged, while selecting a reason
     * logs it and then calls the subclass's dislike().
     */
    abstract class DislikeCallback : TTAdDislike.DislikeInteractionCallback,
        Serializable {
        override fun onCancel() {
            AdSdkLog.debug("AdSdk_1.84","DislikeCallback onCancel")
        }

        override fun onShow() {
            AdSdkLog.debug("AdSdk_1.84","DislikeCallback onShow")
        }

        override fun onSelected(position: Int, value: String?, enforce: Boolean) {
            AdSdkLog.debug("AdSdk_1.84","DislikeCallback onSelected($position, $value, $enforce)")
            dislike()
        }

        abstract fun dislike()
    }

    /**
     * Implements each required AdEventListener method by logging virtualModuleId and keeps the
     * empty defaults for close and show-fail; subclasses can override just the events they handle.
     */
    open class LoggingAdEventListener : AdEventListener {
        override fun onAdSkip2(ad: AdData) {
            AdSdkLog.debug("AdSdk_1.84", "onAdSkip ${ad.virtualModuleId}")
        }

        override fun onAdTick2(ad: AdData, sec: Int) {
            AdSdkLog.debug("AdSdk_1.84", "onAdTick ${ad.virtualModuleId}")
        }

        override fun onAdClicked2(ad: AdData) {
            AdSdkLog.debug("AdSdk_1.84", "onAdClicked ${ad.virtualModuleId}")
        }

        override fun onEarnedReward2(ad: AdData) {
            AdSdkLog.debug("AdSdk_1.84", "onAdReward ${ad.virtualModuleId}")
        }

        override fun onAdShowed2(ad: AdData) {
            AdSdkLog.debug("AdSdk_1.84", "onAdShowed ${ad.virtualModuleId}")
        }

        override fun onAdTimeOver2(ad: AdData) {
            AdSdkLog.debug("AdSdk_1.84", "onAdTimeOver ${ad.virtualModuleId}")
        }

        override fun onVideoPlayFinish2(ad: AdData) {
            AdSdkLog.debug("AdSdk_1.84", "onVideoPlayFinish ${ad.virtualModuleId}")
        }
    }
}
