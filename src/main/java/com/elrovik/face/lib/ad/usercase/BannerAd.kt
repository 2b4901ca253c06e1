/*
 * Loads one ad of the given id into a container and ties its show, fail and close events to that
 * container. The entrance comes from the container's AdTag and feeds both the permission check and
 * the A/B variant id. The container stays hidden until the SDK reports the ad as shown, and it is
 * emptied again on a failed show or a close.
 */
package com.elrovik.face.lib.ad.usercase

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import analytics.StatisticParams
import analytics.StatisticReporter
import app.analytics.AdEventReporter
import com.elrovik.face.lib.ad.AdManager
import com.elrovik.face.lib.ad.findAdditional
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.utils.AppLog
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.AdData

/**
 * 横幅广告: loads a banner of the module id (465 info flow, 495 banner) into the container, under
 * the same AB-switch and VIP checks as [InterstitialAds].
 */
object BannerAd {

    /** onClosed runs when the user closes the banner; onStatus gets 1001 when no ad may be shown. */
    fun show(
        activity: Activity,
        container: ViewGroup,
        adId: Int,
        enable: String,
        onClosed: () -> Unit = {},
        onStatus: ((Int) -> Unit)? = null
    ) {
        // A container without an AdTag gives an empty entrance, so the check and the variant id
        // use only the ad id.
        val entrance = container.findAdditional()?.entrance.orEmpty()
        if (!InterstitialAds.isAllowed(entrance, adId, enable)) {
            onStatus?.invoke(1001)
            return
        }
        // Each call builds its own AdManager for loading; showing at 72 uses a second, separate
        // instance.
        AdManager().load(activity, adId, listener = object : AdManager.AdLoadDataListener() {
            override fun onAdLoadSuccess(adData: AdData?) {
                // A success without data is dropped: nothing is shown and neither callback runs.
                adData ?: return
                adData.setEventListener(object : AdData.LoggingAdEventListener() {
                    override fun onAdShowed2(ad: AdData) {
                        // The variant id is the virtual module id with the entrance appended, so
                        // module 495 from entrance "home" reports "495home".
                        StatisticReporter.reportAbTest(
                            StatisticParams(variantId = "${ad.virtualModuleId}$entrance", event = "ad_show")
                        )
                        container.visibility = View.VISIBLE
                        TFManager.onBannerAdShown(ad)
                        AdEventReporter.reportAdEvent(ad)
                    }

                    override fun onAdShowFail2(ad: AdData?) {
                        // INVISIBLE keeps the container's space in the layout, where GONE would
                        // let the views around it move.
                        container.removeAllViews()
                        container.visibility = View.INVISIBLE
                    }

                    override fun onAdClosed2(ad: AdData?) {
                        container.removeAllViews()
                        container.visibility = View.INVISIBLE
                        onClosed()
                    }
                })
                // The event listener is attached before showing, so the show, fail and close
                // events below all reach it.
                AdManager().showLoadedAd(adData, container, activity)
            }

            override fun onAdLoadFail(adSdkParam: AdSdkParam?, errorCode: Int, msg: String?) {
                // A load failure is only logged; onStatus is not called and the container is left
                // as it was.
                AppLog.logDebug("BannerAd", "onAdLoadFail statusCode=$errorCode")
            }
        })
    }
}
