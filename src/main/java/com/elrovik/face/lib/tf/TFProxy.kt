/*
 * Loads the A/B configuration string for a set of ids. It serves a copy cached in per-key
 * preferences when that copy is at most four hours old, and otherwise requests it through
 * SdkClient. getConfigWithSids runs on the IO dispatcher, checks readCachedResponse, and on a miss
 * suspends in fetchConfigRemote until the client's callback resumes it. It then stores the result
 * with saveCache. Each outcome of the request is reported as an "ab_obtain" statistic together
 * with the elapsed milliseconds.
 */
package com.elrovik.face.lib.tf

import abclient.AppInfo
import abclient.ResponseListener
import abclient.SdkClient
import analytics.StatisticParams
import analytics.StatisticReporter
import api.service.RetrofitFactory
import com.elrovik.face.App
import com.elrovik.face.utils.PrefsHelper
import com.sdk.mf.EntranceEnum
import com.sdk.mf.UpgradeEnum
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object TFProxy {
    suspend fun getConfigWithSids(sids: Array<Int>): String = withContext(Dispatchers.IO) {
        // The ids are joined with no separator, so [3, 17] gives "TFProxy-317"; the same order of
        // ids is needed to hit the same cache.
        val uniqueKey = "TFProxy-" + sids.joinToString("") // 生成唯一的缓存键
        var response = readCachedResponse(uniqueKey)

        if (response.isNotEmpty()) {
            return@withContext response
        }
        // 没有缓存，从网络请求并等待结果
        response = fetchConfigRemote(sids)
        // An empty result is saved too, but readCachedResponse ignores an empty saved response, so
        // the next call requests again.
        saveCache(uniqueKey, response)
        response
    }

    /**
     * suspendCoroutine must be resumed exactly once; both callbacks end in a single resume, and a
     * second resume would throw IllegalStateException.
     */
    private suspend fun fetchConfigRemote(sids: Array<Int>): String = suspendCoroutine { continuation ->
        val start = System.currentTimeMillis()
        val clientConfig = SdkClient.ClientConfig(App.getApplication(), sids)
        clientConfig.setChannelId(-1)
        clientConfig.setChannelName("")
        clientConfig.setMode(1)
        clientConfig.setEntrance(EntranceEnum.Main.value)
        clientConfig.setUpgradeType(UpgradeEnum.Install)
        clientConfig.setVersionCode("232".toInt())
        clientConfig.setAppInfo(object : AppInfo {
            override fun getBaseUrl(): String {
                // The A/B config comes from the app's one back end.
                return RetrofitFactory.baseUrl.trimEnd('/')
            }

            override fun getProductId(): String {
                return "YOUR_PRODUCT_ID"
            }

            override fun getAppKey(): String {
                return "YOUR_APP_KEY"
            }

            override fun getAppSecret(): String {
                return "YOUR_APP_SECRET"
            }
        })
        val client = clientConfig.build()

        // 请求配置，通过回调返回结果
        client.request(object : ResponseListener {
            // The tag has the form "4:<message>", and resuming with "" makes the caller treat the
            // result as having no config.
            override fun onError(msg: String) {
                val tagId = "4:$msg"
                StatisticReporter.reportAbTest(
                    StatisticParams(
                        event = "ab_obtain",
                        tagId = tagId,
                        duration = (System.currentTimeMillis() - start).toString()
                    )
                )

                continuation.resume("")
            }

            // Tags reported: "2" for a null body, "4:..." for success false, and "0" for success
            // true. The raw body is passed on even when success is false, and
            // TFManager.parseConfig then returns early.
            override fun onResponse(s: String?) {
                if (s == null) {
                    StatisticReporter.reportAbTest(
                        StatisticParams(
                            event = "ab_obtain",
                            tagId = "2",
                            duration = (System.currentTimeMillis() - start).toString()
                        )
                    )
                } else {
                    val json = JSONObject(s)
                    val success = json.getBoolean("success")
                    if (!success) {
                        val msg = "返回数据失败"
                        val tagId = "4:$msg"
                        StatisticReporter.reportAbTest(
                            StatisticParams(
                                event = "ab_obtain",
                                tagId = tagId,
                                duration = (System.currentTimeMillis() - start).toString()
                            )
                        )
                    }
                }
                // The body is parsed a second time here to pick out the success case.
                if (s != null && JSONObject(s).getBoolean("success")) {
                    val tagId = "0"
                    StatisticReporter.reportAbTest(
                        StatisticParams(
                            event = "ab_obtain",
                            tagId = tagId,
                            duration = (System.currentTimeMillis() - start).toString()
                        )
                    )
                }
                continuation.resume(s?:"")
            }
        })
    }

    private fun readCachedResponse(key: String): String {
        val context = App.getApplication() // Context needed to read prefs
        // Both fields live in preferences named by the key; the time is stored as a decimal
        // millisecond string.
        val savedTime = PrefsHelper.of(context, key).getString("time") ?: ""
        val savedResponse = PrefsHelper.of(context, key).getString("response") ?: ""
        var cachedResponse = ""
        if (savedTime.isNotEmpty() && savedResponse.isNotEmpty()) {
            val currentTimeMillis = System.currentTimeMillis()
            val savedTimeMillis = savedTime.toLong()
            val timeDifference = (currentTimeMillis - savedTimeMillis)
            // 14,400,000 ms fits in Int and widens to Long in the comparison.
            val fourHoursInMillis = 4 * 3600 * 1000
            // The bound is inclusive, and a negative difference caused by the clock moving back
            // also counts as fresh.
            if (timeDifference <= fourHoursInMillis) {
                cachedResponse = savedResponse
            }
        }
        return cachedResponse
    }

    private fun saveCache(key: String, data: String) {
        val context = App.getApplication()
        // The time and the response are written as two separate puts, time first.
        PrefsHelper.of(context, key).putString("time", System.currentTimeMillis().toString())
        PrefsHelper.of(context, key).putString("response", data)
    }
}
