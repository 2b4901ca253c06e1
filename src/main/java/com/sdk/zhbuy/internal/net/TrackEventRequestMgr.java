/*
 * Reports one tracking event to the server and turns the reply into an integer status for the
 * caller. request builds a timestamped POST URL, wraps the event in a TrackerEventPost that
 * encrypts and signs it, and queues it through HttpTools. Both the reply and a network failure
 * reach the same Callback, with 0 used for every failure.
 */
package com.sdk.zhbuy.internal.net;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sdk.zhbuy.BuyTrackerEventParams;
import com.sdk.zhbuy.LogCat;
import com.sdk.zhbuy.internal.Constants;
import com.sdk.zhbuy.internal.net.request.SignalRequest;
import com.sdk.zhbuy.internal.net.request.post.TrackerEventPost;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackEventRequestMgr {

    private static final String HOST = Constants.getHost();

    /**
     * This path is appended to the host, and it is also the URI that the signature covers.
     */
    private static final String queryString = "/ISO1818005";

    public interface Callback {
        void onFinished(int code);
    }

    public static void request(Context context, BuyTrackerEventParams eventParams, final Callback callback) {
        final SignalRequest.RequestBuilder requestBuilder = new SignalRequest.RequestBuilder();
        requestBuilder.setHost(HOST)
                .setQueryUri(queryString)
                .setMethod(1); // POST

        final TrackerEventPost request = new TrackerEventPost(context, requestBuilder,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        int code = Analysis.analysis(response);
                        if (callback != null) {
                            callback.onFinished(code);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (callback != null) {
                    // A network error gives code 0, the same value an empty or unparsable reply
                    // gives, so callers cannot tell them apart.
                    callback.onFinished(0);
                }
                if (LogCat.isDebug()) {
                    LogCat.e("上报数据错误" + error.getMessage());
                    error.printStackTrace();
                }
            }
        });
        // The request reads these params when Volley asks it for the body or headers, so they must
        // be set before it is posted.
        request.setTrackerEventParams(eventParams);
        HttpTools.getInstance().post(request);
    }

    public static class Analysis {
        private Analysis() {
        }

        /**
         * Returns the reply's "status" field. An empty reply, invalid JSON or a missing status
         * gives 0. For example, {"status":1,"msg":"ok"} gives 1.
         */
        public static int analysis(String response) {
            if (!TextUtils.isEmpty(response)) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.optInt("status", 0);
                    LogCat.d("解析数据 error msg ： "+jsonObject.optString("msg"));
                    return status;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return 0;
            }
            return 0;
        }
    }
}
