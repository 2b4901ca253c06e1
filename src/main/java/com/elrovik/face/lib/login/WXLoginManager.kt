/*
 * Keeps one app-wide IWXAPI handle for WeChat login: regToWx creates and registers it, then login
 * sends an authorization request and handleResponse routes the returned intent to a handler. Until
 * regToWx runs the handle is null, so login and handleResponse do nothing and isWxInstalled
 * returns false.
 */
package com.elrovik.face.lib.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.elrovik.face.utils.AppLog
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

const val wxAppId = "YOUR_WX_APP_ID"

object WXLoginManager {

    /**
     * Replaced on each regToWx call.
     */
    private var api: IWXAPI? = null

    fun handleResponse(intent: Intent, iWXAPIEventHandler: IWXAPIEventHandler) {
        AppLog.instance.logDebug("WXLoginManager", "handleRsp")
        api?.handleIntent(intent, iWXAPIEventHandler)
    }

    fun isWxInstalled(): Boolean {
        return api?.isWXAppInstalled ?: false
    }

    fun login() {
        AppLog.instance.logDebug("WXLoginManager", "login")
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // The result is not returned here; it arrives later as an intent that must be passed to
        // handleResponse.
        api?.sendReq(req)
    }

    fun regToWx(context: Context) {
        AppLog.instance.logDebug("WXLoginManager", "regToWx")
        api = WXAPIFactory.createWXAPI(context, wxAppId, false)
        // Registration is repeated by the receivers below each time the refresh broadcast arrives.
        api?.registerApp(wxAppId)
        // The overload taking an export flag exists from API 33, so older releases use the
        // two-argument call; RECEIVER_EXPORTED lets a broadcast sent by another app reach the
        // receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        AppLog.instance.logDebug(
                            "WXLoginManager",
                            "onReceive ACTION_REFRESH_WXAPP"
                        )
                        api?.registerApp(wxAppId)
                    }
                },
                IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
                Context.RECEIVER_EXPORTED
            )
        } else {
            context.registerReceiver(
                object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        AppLog.instance.logDebug(
                            "WXLoginManager",
                            "onReceive ACTION_REFRESH_WXAPP"
                        )
                        api?.registerApp(wxAppId)
                    }
                },
                IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
            )
        }
    }
}
