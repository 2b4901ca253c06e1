/*
 * Works out how many days have passed since install, using times returned by a server and kept in
 * the sp_install preferences. requestCdaysTime sends the request, and its callback saves the first
 * currentTime it receives as install_time and any value at least as large as the stored one as
 * server_time. getInstallDays turns the gap between the two into whole days and returns 1 when the
 * gap is under a day or a time is missing.
 */
package ad.sdk

import android.content.Context

import net.RequestClient
import net.ResponseData
import net.ResponseListener

import org.json.JSONObject

import app.ad.util.AdSdkLog

object InstallTracker {

    private fun saveInstallTime(context: Context, installTime: Long) {
        val sp = context.getSharedPreferences("sp_install", Context.MODE_PRIVATE)
        // commit writes synchronously, so the value is stored before the callback goes on.
        sp.edit().putLong("install_time", installTime).commit()
    }

    fun getInstallTime(context: Context?): Long {
        return context?.getSharedPreferences("sp_install", Context.MODE_PRIVATE)
            ?.getLong("install_time", 0) ?: 0
    }

    fun saveServerTime(context: Context, serverTime: Long) {
        val sp = context.getSharedPreferences("sp_install", Context.MODE_PRIVATE)
        // Keeps server_time from moving backwards: an older response is ignored and an equal one
        // is written again.
        if (serverTime >= sp.getLong("server_time", 0)) {
            sp.edit().putLong("server_time", serverTime).commit()
        }
    }

    private fun getServerTime(context: Context?): Long {
        return context?.getSharedPreferences("sp_install", Context.MODE_PRIVATE)
            ?.getLong("server_time", System.currentTimeMillis()) ?: System.currentTimeMillis()
    }

    fun getInstallDays(context: Context): Int {
        val installTime = getInstallTime(context)
        val serverTime = getServerTime(context)
        // A response without currentTime makes optLong return 0; if that is the first response, 0
        // is stored for both times and this branch returns 1.
        if (installTime == 0L || serverTime == 0L) {
            return 1
        }
        // Example: a gap of 216,000,000 ms (2.5 days) truncates to 2, and any gap under 86,400,000
        // ms becomes 0, which is reported as 1.
        val installDays = (serverTime - installTime) / (3600 * 24 * 1000)
        return if (installDays == 0L) 1 else installDays.toInt()
    }

    fun requestCdaysTime(context: Context, cdaysHost: String, cid: String) {
        val callback = InstallCallback(context)
        RequestClient.request(context, cid, cdaysHost, callback)
    }

    private class InstallCallback(private val context: Context) : ResponseListener.Callback {
        override fun onResponse(response: ResponseData) {
            AdSdkLog.print("AdSdk_1.84", " onRequestFinished response : " + response.content)
            try {
                val jsonObject = JSONObject(response.content)
                val currentTime = jsonObject.optLong("currentTime")
                // Only the first stored response sets the install time, and later responses can
                // only advance server_time.
                if (getInstallTime(context) == 0L) {
                    saveInstallTime(context, currentTime)
                }
                saveServerTime(context, currentTime)
            } catch (e: Exception) {
                AdSdkLog.print("AdSdk_1.84", "onException : $e")
            }
        }

        override fun onException(e: Exception) {
            AdSdkLog.print("AdSdk_1.84", "onException : $e")
        }

    }
}
