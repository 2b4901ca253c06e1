/*
 * Sends a one-way report to /ISO1818015 through a WakeUpRequest, with no callback to the caller.
 * The result shows up only in the log, and only when TTKLog is enabled. Its parser follows the
 * same status rules as EventReporter.ResponseParser.
 */
package app.network;

import android.content.Context;
import android.text.TextUtils;

import app.report.net.WakeUpRequest;
import com.sdk.zhbuy.internal.net.request.SignalRequest;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selmeno.v2.TTKLog;
import com.selmeno.v2.TrackerSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickDataReporter {
    public static final String baseUrl = TrackerSdk.getBaseUrl();

    public static void reportQuickData(Context context) {
        SignalRequest.RequestBuilder _builder = new SignalRequest.RequestBuilder();
        _builder.setHost(baseUrl)
                .setQueryUri("/ISO1818015")
                .setMethod(1);

        // WakeUpRequest takes the builder with its host, path and method already set.
        WakeUpRequest _request = new WakeUpRequest(context, _builder,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        QuickDataResponseParser.parseStatus(response);
                        if (TTKLog.isEnabled()) {
                            // Logs the raw response body, not the parsed status.
                            TTKLog.error("上报快手数据结果status=" + response);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures are silent unless logging is enabled.
                        if (TTKLog.isEnabled()) {
                            TTKLog.error("上报快手数据错误" + error.getMessage());
                            error.printStackTrace();
                        }
                    }
                }
        );
        RequestSender.getInstance().send(context, _request);
    }
    public static class QuickDataResponseParser {
        /**
         * Gives 0 for empty input, invalid JSON or a missing or non-numeric "status" field;
         * otherwise it gives that field's value.
         */
        public static int parseStatus(String json) {
            int status = 0;
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    status = jsonObj.optInt("status", 0);
                    TTKLog.debug("解析数据 error msg ： " + jsonObj.optString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    status = 0;
                }
            }
            return status;
        }
    }
}
