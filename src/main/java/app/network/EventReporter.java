/*
 * Sends one tracking event to /ISO1818005, either asynchronously with a callback or by blocking
 * until the reply arrives. Both paths attach the event with setEvent before queuing. Both turn the
 * server reply into an int status through ResponseParser. Any failure gives status 0.
 */
package app.network;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.toolbox.RequestFuture;
import app.report.net.EventReportRequest;
import com.sdk.zhbuy.internal.net.request.SignalRequest;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selmeno.v2.TTKEventParam;
import com.selmeno.v2.TTKLog;
import com.selmeno.v2.TrackerSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {
    public static final String baseUrl = TrackerSdk.getBaseUrl();

    /**
     * The callback receives the parsed status, or 0 on a network error, so callers cannot tell a
     * transport failure from a reply whose status is 0.
     */
    public static void reportEvent(Context context, TTKEventParam eventParam, final EventCallback callback) {
        SignalRequest.RequestBuilder _builder = new SignalRequest.RequestBuilder();
        _builder.setHost(baseUrl)
                .setQueryUri("/ISO1818005")
                .setMethod(1);
        EventReportRequest request = new EventReportRequest(
                context, _builder,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        int status = ResponseParser.parseStatus(response);
                        if (callback != null) {
                            callback.onFinished(status);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (callback != null) {
                            callback.onFinished(0);
                        }
                        // The error is logged only when logging is enabled; the callback above is
                        // called either way.
                        if (TTKLog.isEnabled()) {
                            TTKLog.error("上报数据错误" + error.getMessage());
                            error.printStackTrace();
                        }
                    }
                }
        );
        // The event must be set before send, because the request may be dispatched as soon as it
        // is queued.
        request.setEvent(eventParam);
        RequestSender.getInstance().send(context, request);
    }

    /**
     * Blocks until the reply arrives or the retries are used up, so call it from a background
     * thread: Volley delivers results on the main thread, and a wait there would not return.
     */
    public static int reportEventSync(Context context, TTKEventParam eventParam, EventCallback callback) {
        SignalRequest.RequestBuilder builder = new SignalRequest.RequestBuilder();
        builder.setHost(baseUrl).setQueryUri("/ISO1818005").setMethod(1);
        // One future serves as both the success listener and the error listener, so future.get()
        // either returns the body or throws.
        RequestFuture<String> future = RequestFuture.newFuture();
        EventReportRequest request = new EventReportRequest(context, builder, future, future);
        request.setEvent(eventParam);
        RequestSender.getInstance().send(context, request);
        try {
            int status = ResponseParser.parseStatus(future.get());
            return status;
        } catch (Exception e) {
            e.printStackTrace();
            // Interruption, a network error or any other exception from get() all map to 0.
            return 0;
        }
    }

    public static class ResponseParser {
        /**
         * Reads the "status" field. For example, {"status":1,"msg":"ok"} gives 1, while an empty
         * string, invalid JSON or a missing or non-numeric field gives 0.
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

    public interface EventCallback {
        void onFinished(int result);
    }
}
