/*
 * Sends configured requests through one shared Volley queue, DES-decrypts response bodies, and
 * reports each outcome to Statistics. init must run before request, since request does nothing
 * while the queue is null. ResponseHandler and ErrorHandler are the two callbacks. Each hands its
 * result to the caller's listener and schedules statistics recording on BackgroundExecutor, with
 * one record per comma-separated sid. Success reporting reads per-sid details out of the decrypted
 * JSON.
 */
package com.sdk.mf.http

import android.content.Context
import android.content.res.Resources
import abclient.ResponseListener
import abclient.SdkClient.ClientConfig
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.Volley
import com.sdk.mf.security.DesDecryptor
import org.json.JSONObject
import request.UrlBuilder
import stats.Statistics
import com.selmeno.v2.internal.BackgroundExecutor

object HttpTool {
    private var requestQueue: RequestQueue? = null
    var resources: Resources? = null
    /**
     * Later calls keep the first context's resources and queue, and return this so calls can be
     * chained.
     */
    internal fun init(context: Context): HttpTool {

        if (resources == null) {
            resources = context.resources;
        }

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context)
        }

        return this;
    }

    //发送请求
    fun request(param: ClientConfig, listener: ResponseListener?) {
        // Before init the request is dropped, and neither handler ever fires.
        requestQueue?.add(
            UrlBuilder(param).createRequest(
                ResponseHandler(param, listener),
                ErrorHandler(
                    param,
                    listener
                )
            )
        )
    }


    /**
     * 上报失败
     */
    private fun asyncErrorTask(
        sids: String,
        tab: String,
        pos: Int,
        statusCode: String,
        remak: String,
    ) {
        BackgroundExecutor.execute {
            // Each comma-separated sid gets a status record and a tab record, so "a,b" yields two
            // of each, while an empty string yields one pair for an empty sid.
            sids.split(",").forEach {
                Statistics.record(it, statusCode, remak)
                Statistics.recordTab(it, tab, pos)
            }
        }
    }


    /**
     * 上报成功
     */
    private fun asyncSuccessTask(
        sids: String,
        json: String?
    ) {
        BackgroundExecutor.execute {
            try {

                val sidList = sids.split(",")

                // A parse failure or a missing key throws into the empty catch, so sids after the
                // failing one go unrecorded.
                val obj = JSONObject(json)
                val datas = obj.getJSONObject("datas");



                for (i in sidList.indices) {

                    // A single sid reads "infos". Several sids each read "infos_<sid>", so "7,9"
                    // reads infos_7 and infos_9.
                    val infosKey = if(sidList.count() == 1) "infos" else  "infos_${sidList[i]}"


                    val infos = datas.getJSONObject(infosKey)
                    val posCode = infos.getInt("filter_id")
                    val mfId = infos.getInt("mf_id")


                    val code = "200"
                    val remark = ""
                    Statistics.record(sidList[i], code, remark)
                    // The tab record uses mf_id as the tab and filter_id as the position.
                    Statistics.recordTab(sidList[i], mfId.toString(), posCode)
                }
            } catch (e: java.lang.Exception) {

            }
        }


    }

    class ResponseHandler(
        private val config: ClientConfig,
        private val listener: ResponseListener?
    ) : Response.Listener<String> {
        override fun onResponse(response: String?) {
            // Without a listener, nothing is decrypted or reported, even for a good response.
            if (listener == null) return

            if (response != null) {
                // A failed decrypt gives null, which still goes to the success report and to
                // listener.onResponse.
                val data = response?.let { DesDecryptor.decrypt(ApiConfig.secret, it) };
                asyncSuccessTask(config.sids, data);
                listener.onResponse(data)

            } else {
                val code = "-1";
                val statusCode: Int? = 200
                val remark: String = "在ab后台拿到的数据是【 null 】的";
                // The arguments map to tab "-1", position -1 and status "200".
                asyncErrorTask(config.sids, code, -1, statusCode.toString(), remark)
                listener.onError(remark);
            }
        }
    }

    class ErrorHandler(
        private val config: ClientConfig,
        private val listener: ResponseListener?
    ) : Response.ErrorListener {

        override fun onErrorResponse(error: VolleyError?) {
            val code = "-1";
            // These defaults remain when Volley gives no response or message.
            var statusCode: Int? = -1;
            var remark: String = "未知异常";

            if (error != null) {
                if (error.networkResponse != null) statusCode =
                    error.networkResponse.statusCode //错误信息里有状态码 可直接获取
                if (error.localizedMessage != null) remark =
                    error.localizedMessage;
            }

            asyncErrorTask(config.sids, code, -1, statusCode.toString(), remark)

            // The listener gets the raw message followed by the status, so a null error produces
            // "null-1".
            listener?.onError("${error?.message}${statusCode}");
        }
    }
}
