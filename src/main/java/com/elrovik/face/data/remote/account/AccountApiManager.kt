/*
 * Manages an account session against a remote account API: WeChat-based login, logout, account
 * cancellation and token refresh. The public suspend calls do their network work on Dispatchers.IO
 * through the Retrofit account API, turn exceptions into a null response, and report only a
 * Boolean. Session state lives in SharedPrefsUtil keys. Login writes the token JSON, the account
 * id and the identity id, and logout and logoff read the token back and wipe the keys through
 * clearCache. WX_USER_INFO is only read or cleared here, and lets refresh fall back to a full
 * login when the refresh token is rejected.
 */
package com.elrovik.face.data.remote.account

import api.service.RetrofitFactory
import org.apache.commons.codec.binary.Base64 as Base64Encoder
import com.elrovik.face.data.pet.SignInRewardHelper
import com.elrovik.face.lib.login.UserInfo
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.SharedPrefsUtil
import com.google.gson.Gson
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

object AccountApiManager {

    /**
     * Basic credential sent to the login, logout and refresh endpoints, built once on first use
     * with URL-safe Base64.
     */
    private val authorization by lazy {
        "Basic " + Base64Encoder.encodeBase64URLSafeString("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET".toByteArray(StandardCharsets.UTF_8))
    }

    /**
     * Overwrites the keys with empty strings instead of removing them. Gson parses an empty string
     * to null, so later token reads see no token, and logoff's isEmpty check treats the identity
     * id as missing.
     */
    private fun clearCache() {
        AppLog.instance.logDebug("AccountApiManager", "clearCache")
        SharedPrefsUtil.putString2("WX_USER_INFO", "")
        SharedPrefsUtil.putString2("ACCOUNT_TOKEN_JS", "")
        SharedPrefsUtil.putString2("ACCOUNT_ID", "")
        SharedPrefsUtil.putString2("ACCOUNT_IDENTITY_ID", "")
    }

    /**
     * 微信登录
     */
    suspend fun login(openId: String, userName: String): Boolean {
        AppLog.instance.logDebug("AccountApiManager", "login")
        // Two dependent calls: the WeChat login must succeed before its access token can fetch the
        // basic profile. Nothing is stored unless both return error_code "SUCCESS", so any failure
        // leaves the previous cache unchanged.
        val loginRsp = withContext(Dispatchers.IO) {
            val paramLogin = ParamLogin(Device.create(), openId, userName)
            val jsonBody = Gson().toJson(paramLogin).toRequestBody()
            try {
                val loginApi = RetrofitFactory.instance.accountApi()
                loginApi.wechatLogin(authorization, jsonBody)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        loginRsp ?: return false
        if (loginRsp.result.error_code != "SUCCESS") {
            return false
        }

        // login success
        val basicRsp = withContext(Dispatchers.IO) {
            try {
                val loginApi = RetrofitFactory.instance.accountApi()
                loginApi.getBasic(loginRsp.token.access_token)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        if (basicRsp == null || basicRsp.result.error_code != "SUCCESS") {
            return false
        }
        // The token is stored as JSON so that logout and logoff can rebuild a Token object with
        // Gson.
        SharedPrefsUtil.putString2("ACCOUNT_TOKEN_JS", SignInRewardHelper.toJson2(loginRsp.token))
        SharedPrefsUtil.putString2("ACCOUNT_ID", basicRsp.account_id)
        SharedPrefsUtil.putString2("ACCOUNT_IDENTITY_ID", basicRsp.identity_id)
        return true
    }

    /**
     * 私有登录，使用缓存的微信用户信息重新登录
     */
    private suspend fun login(): LoginRsp? {
        AppLog.instance.logDebug("AccountApiManager", "private login")
        // Rebuilds a login from cached WeChat user info, passing unionid in the openId slot. It
        // returns null when nothing is cached or the JSON fails to parse.
        val userJs = SharedPrefsUtil.getString2("WX_USER_INFO")
        val userInfo: UserInfo? = if (userJs != null) {
            try {
                Gson().fromJson(userJs, UserInfo::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        if (userInfo == null) {
            return null
        }
        val paramLogin = ParamLogin(Device.create(), userInfo.unionid, userInfo.nickname)
        val jsonBody = Gson().toJson(paramLogin).toRequestBody()
        // Has no withContext of its own, so it runs on the caller's dispatcher; its only caller,
        // refresh, reaches it from logoff's IO block.
        return try {
            val loginApi = RetrofitFactory.instance.accountApi()
            loginApi.wechatLogin(authorization, jsonBody)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 注销
     */
    suspend fun logoff(): Boolean {
        AppLog.instance.logDebug("AccountApiManager", "logoff")
        // Cancels the account by sending the cached identity id with the stored access token. A
        // missing token or an empty identity id yields null, and logoff then returns false.
        val res = withContext(Dispatchers.IO) {
            val tokenJs = SharedPrefsUtil.getString2("ACCOUNT_TOKEN_JS")
            val token: Token? = if (tokenJs != null) {
                try {
                    Gson().fromJson(tokenJs, Token::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            // Only HttpException is caught around the first attempt, so other exceptions from it
            // propagate to the caller of logoff.
            try {
                val ident = SharedPrefsUtil.getString2("ACCOUNT_IDENTITY_ID")
                if (token == null) {
                    return@withContext null
                }
                if (ident == null || ident.isEmpty()) {
                    return@withContext null
                }
                val list = ArrayList<BindAccountDto>()
                // A single entry that carries only the identity id; the other fields are left
                // null.
                list.add(BindAccountDto(null, ident, 1, null))
                val paramLogoff = ParamLogoff(Device.create(), list)
                val jsonBody = Gson().toJson(paramLogoff).toRequestBody()
                val accountApi = RetrofitFactory.instance.accountApi()
                accountApi.cancelOpenUser(token.access_token, jsonBody)
            } catch (e: HttpException) {
                // Recovery runs only for a 401 with a parsed token. It refreshes the token (which
                // falls back to a full login on a 400), re-reads the identity id from basic info,
                // and retries once. Any other status, or a failure at any of these steps, gives
                // null.
                if (e.code() != 401 || token == null) {
                    return@withContext null
                }
                val loginRsp = refresh(token.refresh_token) ?: return@withContext null
                val basicRsp = basic(loginRsp.token.access_token) ?: return@withContext null
                val list = ArrayList<BindAccountDto>()
                list.add(BindAccountDto(null, basicRsp.identity_id, 1, null))
                val paramLogoff = ParamLogoff(Device.create(), list)
                val jsonBody = Gson().toJson(paramLogoff).toRequestBody()
                try {
                    val accountApi = RetrofitFactory.instance.accountApi()
                    accountApi.cancelOpenUser(loginRsp.token.access_token, jsonBody)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }
        res ?: return false
        // The cache is cleared only when the server reports cancellation_finish. Otherwise the
        // local session stays as it was.
        if (!res.cancellation_finish) {
            return false
        }
        // 清除缓存
        clearCache()
        return true
    }

    /**
     * 退出登录
     */
    suspend fun logout(): Boolean {
        AppLog.instance.logDebug("AccountApiManager", "logout")
        // A missing token, a parse failure or a network error all collapse to null here.
        val logoutRsp = withContext(Dispatchers.IO) {
            try {
                val tokenJs = SharedPrefsUtil.getString2("ACCOUNT_TOKEN_JS")
                val token: Token? = if (tokenJs != null) {
                    try {
                        Gson().fromJson(tokenJs, Token::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                if (token == null) {
                    return@withContext null
                }
                val paramLogout = ParamLogout(Device.create(), token.access_token)
                val jsonBody = Gson().toJson(paramLogout).toRequestBody()
                val loginApi = RetrofitFactory.instance.accountApi()
                loginApi.wechatLogout(authorization, jsonBody)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // 无论退出是否成功都清除本地缓存
        clearCache()
        // Returns true only for error_code "SUCCESS". The cache has already been cleared either
        // way.
        return if (logoutRsp == null || logoutRsp.error_code != "SUCCESS") {
            false
        } else {
            true
        }
    }

    /**
     * 刷新 token
     */
    private suspend fun refresh(refreshToken: String): LoginRsp? {
        AppLog.instance.logDebug("AccountApiManager", "refresh")
        val paramRefresh = ParamRefresh(Device.create(), refreshToken)
        val jsonBody = Gson().toJson(paramRefresh).toRequestBody()
        // For example, a 400 from refreshToken triggers login(), which replays the cached WeChat
        // identity. A 401 or an IOException returns null, which makes logoff's retry give up.
        return try {
            val loginApi = RetrofitFactory.instance.accountApi()
            loginApi.refreshToken(authorization, jsonBody)
        } catch (e: HttpException) {
            if (e.code() != 400) {
                null
            } else {
                login()
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取用户基本信息
     */
    private suspend fun basic(accessToken: String): BasicRsp? {
        AppLog.instance.logDebug("AccountApiManager", "basic")
        // The caller supplies its own access token, so logoff can pass the freshly refreshed one
        // rather than the stored token.
        return try {
            val loginApi = RetrofitFactory.instance.accountApi()
            loginApi.getBasic(accessToken)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


}
