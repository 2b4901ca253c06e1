/*
 * Receives the outcome of a WeChat authorization request, exchanges the returned code for an
 * access token and then for a user profile over HTTP, registers that profile with the account
 * backend and stores it locally. onCreate and onNewIntent create the shared client and then hand
 * the intent to WXLoginManager.handleResponse with this activity as the event handler. onResp runs
 * the token and profile requests in sequence on the IO dispatcher through fetchUrl. Its outcomes
 * end in wxLoginSucceed or loginFailed, which show a toast and finish the activity on the main
 * thread.
 */
package com.elrovik.face.wxapi

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.elrovik.face.data.remote.account.AccountApiManager
import com.elrovik.face.lib.login.UserInfo
import com.elrovik.face.lib.login.WXLoginManager
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.SharedPrefsUtil
import com.animalface.camera.R
import com.google.gson.Gson
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    /**
     * lateinit, so it is assigned in onCreate and onNewIntent before handleResponse runs; fetchUrl
     * would throw if called before either.
     */
    lateinit var client: OkHttpClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        client = OkHttpClient()
        WXLoginManager.handleResponse(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        client = OkHttpClient()
        // Makes later getIntent calls return this intent rather than the one that first started
        // the activity.
        setIntent(intent);
        if (intent != null) {
            WXLoginManager.handleResponse(intent, this)
        }
    }

    override fun onReq(req: BaseReq?) {
        AppLog.logDebug("WXLoginManager", "onReq")
    }

    override fun onResp(resp: BaseResp?) {
        AppLog.logDebug("WXLoginManager", "onResp")
        val errCode = resp?.errCode
        val type = resp?.type
        AppLog.logDebug("WXLoginManager", "errCode = $errCode ; type = $type")
        // A null resp gives a null errCode, which is not 0, so it already lands here; the second
        // test lets resp be smart-cast to non-null below.
        if (errCode != 0 || resp == null) {
            loginFailed()
            return
        }
        // 获取用户信息
        if (type == ConstantsAPI.COMMAND_SENDAUTH) {
            lifecycleScope.launch {
                // Both requests block on execute, so they run on the IO dispatcher; loginFailed
                // and wxLoginSucceed switch back to Main themselves.
                withContext(Dispatchers.IO) {
                    val url =
                        "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&" +
                                "secret=YOUR_WX_APP_SECRET&code=${(resp as SendAuth.Resp).code}&" +
                                "grant_type=authorization_code"
                    val result = fetchUrl(url)
                    if (result != null) {
                        try {
                            val jsonObject = JSONObject(result)
                            // getString throws JSONException when a key is absent, such as an
                            // error reply without openid, and the catch below turns that into a
                            // failed login.
                            val openId = jsonObject.getString("openid")
                            val accessToken = jsonObject.getString("access_token")
                            val refreshToken = jsonObject.getString("refresh_token")
                            val scope = jsonObject.getString("scope")
                            val url =
                                "https://api.weixin.qq.com/sns/userinfo?access_token=$accessToken&openid=$openId"
                            val result = fetchUrl(url)
                            if (result != null) {
                                // A Gson parse error becomes null and is handled the same way as
                                // an empty response.
                                val userInfo = try {
                                    Gson().fromJson(result, UserInfo::class.java)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }

                                if (userInfo != null) {
                                    wxLoginSucceed(result, userInfo)
                                } else {
                                    loginFailed()
                                }
                            } else {
                                loginFailed()
                            }
                        } catch (e: JSONException) {
                            AppLog.logDebug("WXLoginManager", e.message!!)
                            loginFailed()
                        }
                    } else {
                        loginFailed()
                    }
                }
            }
        } else {
            loginFailed()
        }
    }

    private fun loginFailed() {
        // Launched on Main because it is also reached from the IO block; storing an empty string
        // overwrites any previously saved profile.
        lifecycleScope.launch(Dispatchers.Main) {
            // 清除登录信息
            SharedPrefsUtil.putString2("WX_USER_INFO", "")
            Toast.makeText(
                this@WXEntryActivity,
                R.string.login_failed, Toast.LENGTH_SHORT
            ).show()
            finish()
        }
    }

    /**
     * Performs a synchronous GET, so it must run off the main thread. It returns the body only for
     * a 2xx status and returns null for other statuses or an IOException.
     */
    fun fetchUrl(url: String): String? {
        // the query holds the app secret and tokens, so only the path is logged
        AppLog.logDebug("WXLoginManager", "request url = ${url.substringBefore('?')}")
        val request = Request.Builder()
            .url(url)
            .build()

        try {
        // use closes the response once the body has been read or the early return is taken.
        client.newCall(request).execute().use { response ->
            AppLog.logDebug("WXLoginManager", "code = ${response.code}")
            AppLog.logDebug("WXLoginManager", "message = ${response.message}")
            if (!response.isSuccessful) return null
            val result = response.body?.string()
            AppLog.logDebug("WXLoginManager", "result length = ${result?.length}")
            return result
        }
        } catch (e: IOException) {
            AppLog.logDebug("WXLoginManager", "request error = ${e.message}")
            return null
        }
    }

    private fun wxLoginSucceed(userInfoStr: String, userInfo: UserInfo) {
        lifecycleScope.launch(Dispatchers.Main) {
            // The backend login runs on IO, and its Boolean result alone decides whether the
            // profile JSON is persisted; the unionid is passed as openId.
            val bindRet = withContext(Dispatchers.IO) {
                AccountApiManager.login(
                    openId = userInfo.unionid,
                    userName = userInfo.nickname
                )
            }

            if (bindRet) {
                SharedPrefsUtil.putString2("WX_USER_INFO", userInfoStr)
                Toast.makeText(
                    this@WXEntryActivity,
                    R.string.login_succeed, Toast.LENGTH_SHORT
                ).show()
            } else {
                loginFailed()
            }

            // Runs on both branches; on failure, loginFailed additionally clears the stored
            // profile and shows its own toast.
            finish()
        }
    }
}
