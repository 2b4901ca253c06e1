/*
 * Assembles the GET request for the configPath endpoint from a client config. buildQuery joins the
 * client, app and device fields into a query string, buildUrl prefixes the base URL and path, and
 * createRequest wraps this builder in a SignedRequest that signs the same query. Because
 * buildQuery reads its values live, the URL and the signature each see the state at the moment
 * they are built.
 */
package request

import abclient.AppInfo
import abclient.SdkClient
import com.android.volley.Request
import com.android.volley.Response
import com.sdk.mf.http.ApiConfig
import com.sdk.statistic.StatisticsManager
import com.sdk.zhbuy.internal.tools.AppUtils
import logging.Logger
import util.LocaleUtils
import java.net.URLEncoder

class UrlBuilder(@JvmField val info: SdkClient.ClientConfig) {
    fun getAppKey(): String {
        val config: AppInfo? = info.getProductConfig()
        // Throws if the product config or its app key is null.
        return config?.getAppKey()!!
    }

    fun getDeviceId(): String {
        val deviceId: String? = StatisticsManager.getInstance().getAndroidId2()
        // Null or empty ids fall back to a fixed placeholder so that aid is never blank.
        return if (deviceId.isNullOrEmpty()) "UNABLE-TO-RETRIEVE" else deviceId
    }

    fun createRequest(
        listener: Response.Listener<String>?,
        errorListener: Response.ErrorListener?
    ): Request<String> {
        return SignedRequest(this, listener, errorListener)
    }

    fun buildQuery(): String {
        // Only sid, local, utm_source and aid are URL-encoded; gzip and sdk_stat are always 0.
        return StringBuilder()
            .append("gzip=0")
            .append("&sid=").append(URLEncoder.encode(info.getSid()))
            .append("&cid=").append(info.getProductConfig()?.getProductId())
            .append("&cversion=").append(AppUtils.getAppVersionCode(info.getContext()))
            .append("&local=").append(URLEncoder.encode(LocaleUtils.getLocale(info.getContext())))
            .append("&utm_source=").append(URLEncoder.encode(info.getUtmSource()))
            .append("&entrance=").append(info.getEntrance())
            .append("&cdays=").append(info.getInstallDays())
            .append("&isupgrade=").append(info.isUpgrade())
            .append("&aid=").append(URLEncoder.encode(getDeviceId()))
            .append("&sdk_stat=").append(0)
            .append("&pkgname=").append(info.getContext().getPackageName())
            .append("&user_from=").append(info.getUserFrom())
            .append("&prodkey=").append(info.getProductConfig()?.getAppKey())
            .append("&channel_nums=").append(info.getChannelNums()).toString()
    }

    fun buildUrl(): String {
        val url =
            info.getProductConfig()?.getBaseUrl() + ApiConfig.configPath + "?" + buildQuery()
        Logger.debug(message = "[GetRequestBuild::getRequestUrlString] $url")
        return url
    }

}
