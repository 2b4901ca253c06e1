/*
 * Wraps a KS ad SDK result held in adObj and turns it into feed views, a splash View, or
 * full-screen and reward video playback. Each member first checks adObj's runtime type, so calling
 * one that does not match the loaded ad kind throws IllegalStateException.
 */
package com.sdk.ad.data

import android.app.Activity
import android.view.View
import app.ad.option.AdOption
import app.ad.util.AdSdkLog
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsVideoPlayConfig

open class KSAdData(adObj: Any, option: AdOption) : AdData(adObj, option) {

    /**
     * Checks every element before indexing. execCount is a zero-based index that must be below the
     * list size, otherwise indexing throws IndexOutOfBoundsException. getFeedView may still return
     * null.
     */
    fun getFeedAdItemView(context: Activity, execCount: Int): View? {
        val ksAdList = adObj
        check (ksAdList is MutableList<*>)

        for (i in ksAdList) {
            // TODO:KS 看是否需要进行注册广告交互行为
            check ( i is KsFeedAd ) {
                "adObj must be MutableList<KsFeedAd>"
            }
        }

        // The cast is unchecked, but the loop above has already proved that every element is a
        // KsFeedAd.
        @Suppress("UNCHECKED_CAST")
        return (ksAdList as MutableList<KsFeedAd>)[execCount].getFeedView(context)
    }

    /**
     * Skips non-KsFeedAd elements and null views without error, so the result can be shorter than
     * adObj. An empty list gives an empty result.
     */
    fun getFeedAdViewItems(context: Activity): List<View> {
        val ksAdList = adObj
        check (ksAdList is MutableList<*>) {
            "adObj must be MutableList<KsFeedAd>"
        }

        val views: MutableList<View> = mutableListOf()
        for (i in ksAdList) {
            // TODO:KS 看是否需要进行注册广告交互行为
            if (i is KsFeedAd) {
                i.getFeedView(context)?.let {
                    views.add(it)
                }
            }
        }

        return views
    }

    /**
     * 获取快手广告的视图
     *
     * @return View?
     */
    val splashView: View?
        get() {
            check( adObj is View )
            return adObj
        }

    /**
     * 显示快手全屏视频广告
     *
     * @param activity Activity
     * @return Boolean true：显示成功，false：显示失败
     */
    fun showFullScreenVideoAd(activity: Activity): Boolean {
        // Once check passes, adObj is smart-cast and non-null, so the else branch runs only when
        // isAdEnable is false.
        check( adObj is KsFullScreenVideoAd)

        val videoPlayConfig: KsVideoPlayConfig =
            KsVideoPlayConfig.Builder().build()
        if (adObj != null && adObj.isAdEnable) {
            adObj.showFullScreenVideoAd(activity, videoPlayConfig)
            return true
        } else {
            AdSdkLog.log("AdSdk_1.84", "显示快手全屏广告错误，广告对象是null 或者 adEnable=false")
        }
        return false
    }

    /**
     * 显示快手视频激励广告
     *
     * @param activity Activity
     * @return Boolean true：显示成功，false：显示失败
     */
    fun showRewardVideoAd(activity: Activity): Boolean {
        // Same flow as showFullScreenVideoAd: true only when isAdEnable lets playback start with a
        // default config.
        check(adObj is KsRewardVideoAd )

        val videoPlayConfig: KsVideoPlayConfig = KsVideoPlayConfig.Builder().build()
        if (adObj != null && adObj.isAdEnable) {
            adObj.showRewardVideoAd(activity, videoPlayConfig)
            return true
        } else {
            AdSdkLog.log("AdSdk_1.84", "显示快手激励视频广告错误，广告对象是null 或者 adEnable=false")
        }
        return false
    }
}
