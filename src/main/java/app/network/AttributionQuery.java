/*
 * Asks the server for the current attribution on every call, with no local cache and no change to
 * the activation flag. The response to /ISO1818014 is parsed with TtkInfoParser. The listener
 * receives either the parsed info or a default TTKInfo, and isFromCache is always false.
 */
package app.network;

import android.content.Context;
import android.text.TextUtils;

import info.TtkInfoParser;
import app.report.net.NetInfoReportRequest;
import com.sdk.zhbuy.internal.net.request.SignalRequest;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selmeno.v2.TTKInfo;
import com.selmeno.v2.TTKLog;
import com.selmeno.v2.Tracker;
import com.selmeno.v2.TrackerSdk;

public class AttributionQuery {

    public static final String baseUrl = TrackerSdk.getBaseUrl();

    /**
     * Thin wrapper used by the response callback; behaves exactly like parseAttribution.
     */
    public static TTKInfo resolveAttribution(String response) {
        return parseAttribution(response);
    }

    /**
     * Returns null for empty input or when parsing throws; the exception is only printed.
     */
    public static TTKInfo parseAttribution(String bodyString) {
        TTKInfo tTKInfo = null;
        try {
            if (!TextUtils.isEmpty(bodyString)) {
                tTKInfo = TtkInfoParser.parse(bodyString, Tracker.QL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tTKInfo;
    }


    public static void queryAttribution(final Context context, final AttributionListener listener) {
        TTKLog.debug("【今次份归因】发起买量数据获取请求");
        NetInfoReportRequest request = new NetInfoReportRequest(
                context,
                new SignalRequest.RequestBuilder()
                        .setMethod(1)
                        .setHost(baseUrl)
                        .setQueryUri("/ISO1818014"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        TTKInfo tTKInfo = resolveAttribution(response);
                        if (listener != null) {
                            // A body that fails to parse still counts as a result, reported as a
                            // fresh TTKInfo(Tracker.QL) rather than as an error.
                            listener.onResult(tTKInfo == null ? new TTKInfo(Tracker.QL) : tTKInfo, false);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (listener != null) {
                            // Only transport-level failures reach onError.
                            listener.onError(error);
                        }
                    }
                });
        // Sent on the shared queue, so the 2.5 s timeout and single retry apply.
        RequestSender.getInstance().send(context, request);
    }

    public interface AttributionListener {
        void onResult(TTKInfo tTKInfo, boolean isFromCache);
        void onError(VolleyError error);
    }

}
