package com.elrovik.face.lib

import activation.ActivationHelper
import ad.sdk.AdSdkBuilder
import ad.sdk.AdSdkManager
import android.app.Application
import android.net.Uri
import api.service.RetrofitFactory
import app.analytics.AdEventReporter
import com.elrovik.face.App
import com.elrovik.face.lib.login.wxAppId
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.SettingsFlags
import com.sdk.ad.AdSdkInitParam
import tasks.ActivationTask
import com.sdk.statistic.StatisticsManager
import com.selmeno.v2.InfoListener
import com.selmeno.v2.InitListener
import com.selmeno.v2.SdkInitParam
import com.selmeno.v2.TTKInfo
import com.selmeno.v2.TrackerSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import logstore.LogStore

/**
 * Starts the in-house SDKs once the user has agreed (App starts statistics): the attribution tracker (with the
 * deep-link Uri), the ad SDK and the A/B config. abReady turns true once the tracker has told
 * the buy channel.
 */
class LibInit(application: Application, scope: CoroutineScope, uri: Uri?) {
    init {
        isLibInitible = true
        if (App.isDebug) {
            Logger.addAdapter(LogStore.instance)
        }
        // The in-house SDKs all talk to the app's one back end (host:port of RetrofitFactory's setting).
        val backEnd = RetrofitFactory.baseUrl.removePrefix("http://").trimEnd('/')
        StatisticsManager.getInstance().setAndroidId2(AppUtil.getAndroidId())
        TrackerSdk.init(application, true, object : InitListener {
            override fun onInit(param: SdkInitParam) {
                param.host = backEnd
                param.prodkey = PRODUCT_KEY
                param.accessKey = ACCESS_KEY
                param.isLogEnable = App.isDebug
                param.listener = object : InfoListener {
                    override fun onSuccess(info: TTKInfo) {
                        AppLog.logDebug("LibInit", "tracker info $info")
                        abReady = true
                        // TFManager defers the activation check while the buy channel is unknown.
                        if (SettingsFlags.pending) {
                            SettingsFlags.pending = false
                            if (TFManager.findTask(ActivationTask::class.java).getAccountInfo() == null) {
                                ActivationHelper.activate(null)
                            }
                        }
                    }

                    override fun onInfoUpdate(info: TTKInfo) {
                        if (info.isActivated) {
                            AdEventReporter.recordActiveTime()
                        }
                    }
                }
            }
        })
        // The deep link names the button text and the page to go back to.
        TrackerSdk.handleIntent(application, uri) { btnName, backurl ->
            subChannel = btnName
            channel = backurl
        }
        AdSdkManager.initSdk(object : AdSdkBuilder {
            override val extraInfo: String = ""

            override fun applyParam(initParam: AdSdkInitParam?) {
                initParam?.channel = CHANNEL
                initParam?.configHost = "http://$backEnd"
                initParam?.cdaysHost = "http://$backEnd/cdays"
                initParam?.isDebug = App.isDebug
                initParam?.wxAppid = wxAppId
            }
        }, application)
        scope.launch {
            TFManager.init()
        }
    }

    companion object {
        private const val CHANNEL = "1"
        private const val PRODUCT_ID = "30"
        private const val PRODUCT_KEY = "YOUR_PRODUCT_KEY"
        private const val ACCESS_KEY = "YOUR_ACCESS_KEY"

        var abReady = false
        var isLibInitible = false
        private var channel: String? = null
        private var subChannel: String? = null

        fun isAbReady() = abReady

        /** The statistics SDK, started by App: the screens report from the first one on. */
        fun initStatistics(application: Application) {
            val backEnd = RetrofitFactory.baseUrl.removePrefix("http://").trimEnd('/')
            StatisticsManager.init(application, application.packageName, CHANNEL, arrayOf("$backEnd/stat/"), PRODUCT_ID, PRODUCT_KEY, App.isDebug)
            StatisticsManager.initWithActivityFilters(application)
            StatisticsManager.initLibrary(application)
        }

        fun getChannel() = channel

        fun getSubChannel() = subChannel
    }
}
