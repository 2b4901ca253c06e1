/*
 * Holds process-wide ad SDK state in one singleton. initSdk stores the context and builder, lets
 * the builder fill a shared AdSdkInitParam, and copies channel, cid, debug flag and other values
 * into fields that the getters read. It also points the ServerConfig hosts at any overrides,
 * starts the server-time request through InstallTracker, configures the com.qq.e and Baidu ad
 * libraries, and passes the CDN parameters to AbstractAdSdk. Until initSdk runs, the getters
 * return empty strings, null or false.
 */
package ad.sdk

import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.baidu.mobads.sdk.api.BDAdConfig
import com.qq.e.ads.cfg.MultiProcessFlag
import com.qq.e.comm.managers.setting.GlobalSetting
import com.sdk.ad.AdSdkInitParam
import com.sdk.ad.AdSdkParam

import app.ad.base.AbstractAdSdk

import app.ad.AdQueueLoader
import ad.config.AdConfigLoader
import app.ad.util.AdSdkLog
import app.ad.util.AdUtils
import app.ad.util.SdkSetup

object AdSdkManager {
    private var appContext: Context? = null

    fun getContext(): Context? {
        return appContext
    }

    private var channel = ""
    fun getChannel(): String {
        return channel
    }

    var isDebug: Boolean = false
        private set
    private var wxAppid = ""
    fun getWxAppid(): String {
        return wxAppid
    }

    private var ttmLocalConfig: String? = null

    fun getTtmLocalConfig(): String? {
        return ttmLocalConfig
    }

    private var dataChannel = ""
    fun getDataChannel(): String {
        return dataChannel
    }
    private var cid = ""
    fun getCid(): String {
        return cid
    }

    private var builder: AdSdkBuilder? = null


    /**
     * Created once and filled in place by applyParam, so isPackageAddPermission reads default
     * values until initSdk has run.
     */
    private val initParam = AdSdkInitParam()

    /**
     * Empty until initSdk stores a builder.
     */
    val builderInfo: String
        get() = (builder?.extraInfo) ?: ""

    val isPackageAddPermission: Boolean
        get() = initParam.packageAddPermission


    /**
     * Each call builds a new loader chain from the given param, and nothing is kept between
     * requests.
     */
    fun startAdRequest(param: AdSdkParam) {
        val loader = AdQueueLoader(AdConfigLoader(param))
        loader.requestAds()
    }


    fun setup(context: Context) {
        SdkSetup.start(context)
    }

    /**
     * 设置调试KEY
     */
    fun setDebugKey(context: Context, debugKey: String) {
        SdkSetup.setDebugKey(context, debugKey)
    }

    /**
     * 初始化sdk  需要一个context类型的参数
     */
    fun initSdk(builder: AdSdkBuilder, context: Context) {
        appContext = context
        this.builder = builder
        builder.applyParam(initParam)
        // The store host is replaced only when one is given, so otherwise
        // ServerConfig.buildConfigUrl keeps its default host.
        if (!TextUtils.isEmpty(initParam.configHost)) {
            ServerConfig.Companion.newStoreHost = initParam.configHost
        }
        cid = initParam.cid
        if (TextUtils.isEmpty(initParam.channel)) {
            Log.w("AdSdk_1.84", "因业务需要，初始化sdk 请设置android id")
        }
        // An empty channel stops initSdk here, after context, builder and cid are already set but
        // before channel, debug and the other fields are copied.
        if (TextUtils.isEmpty(initParam.channel)) {
            throw RuntimeException("请设置channel字段，接口要求channel字段必须>0")
        }
        channel = initParam.channel
        dataChannel = initParam.dataChannel
        wxAppid = initParam.wxAppid
        isDebug = initParam.isDebug
        ttmLocalConfig = initParam.ttmLocalConfig
        AdSdkLog.setDebugEnabled(initParam.isDebug)
        if (context != null) {
            // The host is overridden before the request is sent, so requestCdaysTime uses the
            // configured value.
            if (!TextUtils.isEmpty(initParam.cdaysHost)) {
                ServerConfig.Companion.serverTimeHost = initParam.cdaysHost
            }
            // The response arrives later through InstallTracker's callback, which stores the
            // install and server times that getInstallDays reads.
            InstallTracker.requestCdaysTime(context, ServerConfig.Companion.serverTimeHost, cid)
        }
        MultiProcessFlag.setMultiProcess(true)
        // The packageAddPermission flag is passed through as hieib, while ssid and bssid are
        // always sent as false.
        GlobalSetting.setConvOptimizeInfo(
            mapOf(
                "hieib" to initParam.packageAddPermission,
                "ssid" to false,
                "bssid" to false
            )
        )
        // Baidu setup runs only when a Baidu appid is given; without one, an error is logged and
        // initialization still goes on.
        if (!TextUtils.isEmpty(initParam.cdnParam.bdAppid)) {
            val config: BDAdConfig.Builder = BDAdConfig.Builder()
                .setAppsid(initParam.cdnParam.bdAppid)
                .setAppName(AdUtils.getAppName(context, context?.packageName))
            config.putExtraParam("pk_change_rc", "false")
            config.putExtraParam("mi_market_rc", "false")
            config.build(context).init()
        } else {
            Log.e("AdSdk_1.84", "如果使用百度广告，必须设置在初始化参数中设置百度appid")
        }
        // Runs last, whether or not Baidu was set up.
        AbstractAdSdk.setCdnParam(initParam.cdnParam)
    }

}
